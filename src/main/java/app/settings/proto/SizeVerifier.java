/*
 * Keeps one shared instance in INSTANCE and has no other members.
 */
package app.settings.proto;

final class SizeVerifier {

    static final SizeVerifier INSTANCE = new SizeVerifier();
}
