/*
 * Maps numeric ride-failure codes to string resources through RideFailReason. Any code without a
 * reason, or a reason without an entry, falls back to the unknown-reason message.
 */
package unnamed;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.Hashtable;

public class FailReasonMessages {

    static Hashtable reasonMessages= new Hashtable();

    private static void populateReasons() {
        reasonMessages.put(RideFailReason.RIDE_FAILED_UNKNOWN_REASON, R.string.fail_reason_0);
        reasonMessages.put(RideFailReason.RIDE_FAILED_USER_BLACK_LIST, R.string.fail_reason_1);
        reasonMessages.put(RideFailReason.RIDE_FAILED_CITY_WITHOUT_PARTNER, R.string.fail_reason_2);
        reasonMessages.put(RideFailReason.RIDE_FAILED_THERE_ARE_NO_CARS_NEAR_YOU,
                R.string.fail_reason_3);
    }

    public static int getMessageRes(int code) {
        // Refills the table on every call; because each put replaces the same four keys, the table
        // never holds more than four entries.
        populateReasons();
        RideFailReason reason = RideFailReason.fromCode(code);
        if (reason != null && reasonMessages.get(reason) != null) {
            // For example, code 2 gives CITY_WITHOUT_PARTNER and returns fail_reason_2, while code
            // 7 has no reason and returns fail_reason_0.
            return ((Integer) reasonMessages.get(reason));
        }
        else {
            return R.string.fail_reason_0;
        }
    }

}
