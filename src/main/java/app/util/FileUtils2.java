/*
 * Manages the SDK crash directory under the app's external files area and deletes file trees.
 * deleteRecursively walks depth-first and hands each file, then each emptied directory, to
 * renameAndDelete, which moves the entry to a timestamp name in the same parent and deletes it
 * there.
 */
package app.util;

import java.io.File;

import app.core.PgyerSdk;

public class FileUtils2 {
    public static File getCrashDir(){
        File crashDir=null;
        // getExternalFilesDir can return null when external storage is unavailable, so callers
        // must handle a null result.
        crashDir = PgyerSdk.appContext.getExternalFilesDir("pgycrash");
        if(crashDir != null) {
            if (!crashDir.exists()) {  // 创建目录
                crashDir.mkdirs();
            }
        }
        PgyerLog.verbose("checkpath--->>>>>>>>>", String.valueOf(crashDir));
        return  crashDir;
    }
    // 遍历目录下面所有文件,删除
    public static void deleteRecursively(File delTarget) {
        if (delTarget.isFile() ){
            renameAndDelete(delTarget);
        }else if (delTarget.isDirectory()) {
            File[] contents = delTarget.listFiles();
            if(contents == null || contents.length == 0) {
                renameAndDelete(delTarget);
            }else{ // 删除所有子文件 (------递归---------)
                for (int cou = 0; cou < contents.length; cou++) {
                    deleteRecursively(contents[cou]);
                }
                // The directory is removed only after its children, since File.delete fails on a
                // non-empty directory.
                renameAndDelete(delTarget);
            }
        }
    }
    public static boolean renameAndDelete(File delTarget) {
        boolean isSuccess = false;
        if(delTarget != null) {
            String newName = delTarget.getParent() + File.separator + System.currentTimeMillis();
            File newTarget = new File(newName);
            delTarget.renameTo(newTarget); // 重命名后, 再删除
            // If the rename failed, newTarget does not exist, so this returns false and the
            // original entry stays in place.
            isSuccess = newTarget.delete();
        }
        return isSuccess;
    }
}
