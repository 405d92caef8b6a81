package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the screens whose click listeners take any of them as host.
 */
public class BaseActivity extends AppCompatActivity {
}
