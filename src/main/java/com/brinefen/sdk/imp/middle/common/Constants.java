/*
 * Names the kinds of report passed as the int type to submitGameData; getValue gives 1 for CREATE,
 * 2 for LOGIN and 3 for LEVELUP.
 */
package com.brinefen.sdk.imp.middle.common;

public class Constants {

    /**
     * Kind of role report handed to submitGameData.
     */
    public enum SUBMIT_TYPE {
        CREATE(1), LOGIN(2), LEVELUP(3);

        private final int value;

        SUBMIT_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
