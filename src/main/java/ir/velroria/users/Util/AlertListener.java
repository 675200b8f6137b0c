/*
 * Two-button callback: one method for each answer, yes or no.
 */
package ir.velroria.users.Util;

public interface AlertListener {

    void onYesClicked();

    void onNoClicked();
}
