package update;

import android.app.Application;
import android.support.v4.content.FileProvider;

/**
 * Stand-in for UpdateAppUtils' own provider: the FileProvider that hands the downloaded apk to the
 * installer. Being created at process start, it also gives UpdateAppUtils the Application, which
 * the app never passes to it.
 */
public class UpdateFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        UpdateAppUtils.attach((Application) getContext().getApplicationContext());
        return super.onCreate();
    }
}
