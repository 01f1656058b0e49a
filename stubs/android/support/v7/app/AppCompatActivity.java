// Stand-in for the support library's AppCompatActivity, which is not on Maven Central: the screens
// use nothing beyond a plain Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the real AppCompatActivity, this needs no Theme.AppCompat theme.
 */
public class AppCompatActivity extends Activity {
}
