/*
 * Single-method callback that reports an event with one text value.
 */
package ir.velroria.users.Util;

public interface EventListener {

    void onEventDoing(String text);
}
