// Stand-in for the native library behind VerifyUtil.getMd5FromC, which holds the MD5 of the genuine signing
// certificate. The library is not in the tree, so this stand-in knows no genuine certificate: getMd5FromC answers
// nothing until a test tells it an MD5, and BaseNoSensorActivity.verifySignature ends the app on any mismatch.
package com.caldatra.verify;

import android.content.Context;

public class VerifyUtil {
    private static String genuineMd5 = "";

    /** For tests only: the MD5 that the test installed as this package's signature. */
    public static void setGenuineMd5ForTest(String md5) {
        genuineMd5 = md5;
    }

    public String getMd5FromC(Context context) {
        return genuineMd5;
    }
}
