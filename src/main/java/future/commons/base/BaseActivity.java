package future.commons.base;

import androidx.appcompat.app.AppCompatActivity;

import future.FutureApp;
import future.commons.di.ControllerFactory;

/**
 * Activity base: holds this activity's ControllerFactory, built on first use from the app-wide
 * container.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ControllerFactory component;

    public ControllerFactory getComponent() {
        if (component == null) {
            component = new ControllerFactory(FutureApp.getInstance().getAppComponent(), this);
        }
        return component;
    }
}
