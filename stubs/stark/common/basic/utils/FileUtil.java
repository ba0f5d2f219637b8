/*
 * Stand-in for the maker's stark framework (not published): new file paths in the app's own files folder.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A path named by the current time, in the folder (such as "/myDraw") under the app's files. */
    public static String generateFilePath(String folder, String extension) {
        return PathUtils.getInternalAppFilesPath() + folder + "/" + System.currentTimeMillis() + extension;
    }
}
