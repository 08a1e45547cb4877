// Stand-in for the support library's FragmentActivity: hands on to the framework's fragments.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    public android.app.FragmentManager getSupportFragmentManager() {
        // Returns the framework manager, not the support library's own FragmentManager type.
        return getFragmentManager();
    }
}
