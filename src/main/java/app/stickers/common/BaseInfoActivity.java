/*
 * Adds nothing to BaseActivity, so it inherits the up-arrow back handling.
 */
package app.stickers.common;

public class BaseInfoActivity extends BaseActivity {
}
