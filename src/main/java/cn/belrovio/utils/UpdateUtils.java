/*
 * Decides whether a remote version is newer than the local one by comparing arrays of version
 * parts, each parsed as an int. isMustUpdate compares only the first two parts; isUpdate compares
 * all three.
 */
package cn.belrovio.utils;

public class UpdateUtils {
    private static final String TAG="UpdateUtils";
    /**
     * The patch part is ignored, so ["1","3","9"] against ["1","3","0"] gives false. Fewer than
     * two elements, or a non-numeric part, throws.
     */
    public static Boolean isMustUpdate(String[] networkApp,String[] localApp){
        if (Integer.parseInt(networkApp[0])>Integer.parseInt(localApp[0])){
            return true;
        }
        if (Integer.parseInt(networkApp[0])==Integer.parseInt(localApp[0])&&Integer.parseInt(networkApp[1])>Integer.parseInt(localApp[1])){
            return true;
        }
        return false;
    }

    /**
     * Arrays of any length other than 3 give false without parsing. Parts compare as numbers, not
     * text, so ["1","2","10"] beats ["1","2","9"].
     */
    public static Boolean isUpdate(String[] networkApp,String[] localApp){
        if(networkApp.length!=3){
            return false;
        }
        if (localApp.length!=3){
            return false;
        }
        if (Integer.parseInt(networkApp[0])>Integer.parseInt(localApp[0])){
            return true;
        }
        if (Integer.parseInt(networkApp[0])==Integer.parseInt(localApp[0])&&Integer.parseInt(networkApp[1])>Integer.parseInt(localApp[1])){
            return true;
        }
        // Reached only when the majors match and the remote minor is not greater, so the patch
        // part alone decides.
        if (Integer.parseInt(networkApp[0])==Integer.parseInt(localApp[0])&&Integer.parseInt(networkApp[1])==Integer.parseInt(localApp[1])){
            if (Integer.parseInt(networkApp[2])>Integer.parseInt(localApp[2])){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

}
