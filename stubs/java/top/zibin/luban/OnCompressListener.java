// Stand-in for Luban's (top.zibin.luban) OnCompressListener, which is not served: hears, on the
// main thread, how the compression of an image goes.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
