/*
 * Deletes the file at one path when run, and kind only picks the log tag: 0 uses the custom men
 * screen's tag, and any other value uses the women screen's tag.
 */
package app.fmk.ui;

import android.util.Log;

import java.io.File;

/**
 * Lambda-free task that deletes a single photo file.
 */
public final class FileDeleteTask implements Runnable {

    public final String path;
    public final int kind;

    public FileDeleteTask(String path, int kind) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    // A null path is skipped. A missing file makes delete() return false, so
                    // nothing is logged. Any thrown exception is printed here rather than passed
                    // on to whoever runs the task.
                    if (this.path != null) {
                        File file = new File(this.path);
                        if (file.delete()) {
                            Log.e("FragmentFMKCustomMen", "File removed: " + this.path);
                        }
                    }
                    break;
                default:
                    if (this.path != null) {
                        File file = new File(this.path);
                        if (file.delete()) {
                            Log.e("FragmentFMKCustomWomen", "File removed: " + this.path);
                        }
                    }
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
