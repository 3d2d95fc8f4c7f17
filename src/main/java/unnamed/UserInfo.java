package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a user's name, email and phone from the constructor and writes only the name and email to
 * JSON. The phone is stored, but toJson never writes it and no getter returns it.
 */
public class UserInfo {

	private String name = "";
	private String email = "";
    private String phone = "";

	/*----------------------------------------------------
	 * Constructor
	 ----------------------------------------------------*/
	public UserInfo(String pname, String pemail, String pphone) {
		this.name = pname;
		this.email = pemail;
        this.phone = pphone;
	}

	/*----------------------------------------------------
	 * JSON pattern 
	 ----------------------------------------------------*/
	public JSONObject toJson() throws JSONException {

		JSONObject retorno = new JSONObject();
		retorno.put("name", this.getName());
		retorno.put("email", this.getEmail());
		// When name or email is null, org.json leaves that key out of the result instead of
		// storing a null.
		return retorno;
	}
	/*----------------------------------------------------
	 * Getters pattern
	 ----------------------------------------------------*/

	public String getName() {
		return this.name;
	}

	 public String getEmail() {
	        return this.email;
	    }
}
