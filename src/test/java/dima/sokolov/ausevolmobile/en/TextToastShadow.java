package dima.sokolov.ausevolmobile.en;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's toast as a device gives it to an app that targets SDK 28: a text toast has a text
 * view, where Robolectric's own shadow gives none.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    private View textView;

    @Implementation
    @Override
    protected View getView() {
        View view = super.getView();
        if (view != null) {
            return view;
        }
        if (textView == null) {
            textView = new TextView(RuntimeEnvironment.getApplication());
        }
        return textView;
    }
}
