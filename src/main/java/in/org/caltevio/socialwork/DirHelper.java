package in.org.caltevio.socialwork;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders: the database copied from the assets and the folder that downloads go to.
 */
public class DirHelper {
    public static String SdAppDirectory_ = Environment.getExternalStorageDirectory().getPath()
            + File.separator + BuildConfig.APPLICATION_ID;

    /** Copies the asset {@code name} to {@code path + name}, unless it is there already. */
    public static void copyDatabase(Context context, String path, String name) throws Exception {
        File target = new File(path + name);
        if (target.exists()) {
            return;
        }
        InputStream in = context.getAssets().open(name);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static boolean IsExistSdAppDirectory() {
        File dir = new File(SdAppDirectory_);
        return dir.isDirectory() || dir.mkdirs();
    }
}
