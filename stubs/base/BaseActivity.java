// Stand-in for the activity base class of the support library the app extends (base.BaseActivity):
// a plain framework Activity.
package base;

public class BaseActivity extends android.app.Activity {
}
