package unnamed;

/**
 * Lists ride-failure reasons with the numeric codes 0 to 3.
 */
enum RideFailReason {
    RIDE_FAILED_UNKNOWN_REASON(0), RIDE_FAILED_USER_BLACK_LIST(1),
    RIDE_FAILED_CITY_WITHOUT_PARTNER(2), RIDE_FAILED_THERE_ARE_NO_CARS_NEAR_YOU(3);

    private int code;

    RideFailReason(int code) {
        this.code = code;
    }

    /**
     * Searches the values in order and returns null for any other code, such as 4 or -1.
     */
    static RideFailReason fromCode(int code) {
        for (RideFailReason m : RideFailReason.values()) {
            if (m.getCode() == code) return m;
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
