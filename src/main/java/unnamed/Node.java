package unnamed;

/**
 * Nodo lista sencilla, extends simple java object.
 */
 public class Node{
    /**
     * Singly linked node. next starts null, and the no-arg constructor leaves code 0 and both
     * titles null.
     */
    private int code;
    private String title;
    private String subtitle;

    /**
     *  Nodo siguiente de la lista.
     */
    private Node next;

    public Node() {

    }

    /**
     * Simple constructor que inicilizar el objeto.
     * @param pCode Valor del code.
     * @param pTitle Primer titulo.
     * @param pSubtitle Segundo titulo.
     */
    public Node(int pCode, String pTitle, String pSubtitle) {
        this.code = pCode;
        this.title = pTitle;
        this.subtitle = pSubtitle;
        this.next = null;
    }

    public Node getNext() {
        return this.next;
    }

    /**
     * Relinks only this node. null ends the list here.
     */
    public void setNext(Node proxNodo) {
        this.next = proxNodo;
    }

    public String getSubtitle() {
        return this.subtitle;
    }
    
    public String getTitle() {
        return this.title;
    }
    
    
}
