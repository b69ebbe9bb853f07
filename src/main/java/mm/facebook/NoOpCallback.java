/*
 * Callback that ignores its arguments, for initialization whose result nobody awaits.
 */
package mm.facebook;

import com.facebook.react.bridge.Callback;

final class NoOpCallback implements Callback {
    @Override
    public void invoke(Object... args) {}
}
