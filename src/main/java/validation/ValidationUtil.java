/*
 * Tests whether a whole Aadhaar string matches the app's shared pattern; a null argument throws
 * NullPointerException.
 */
package validation;

import app.ui.AppConstants;

public class ValidationUtil {

    public static Boolean isValidAadhaar(String aadhaar) {
        return aadhaar.matches(AppConstants.aadhaarPattern);
    }
}
