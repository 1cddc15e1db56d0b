/*
 * Holds no members; the test expects operation 5 to return one.
 */
package app.settings.proto;

public final class SettingsMessageBuilder {
}
