package g;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the R8 name the Java holders use for the base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
}
