/*
 * Combines the current player Session with a WalletStore. The session is read once from the
 * SessionStore in the constructor and is then replaced in memory by loginPlayer, loginWithSocial
 * or resetPlayerState. The player-data getters all read whichever session is current, and the
 * currency methods pass straight to the wallet. Through getUserId and isLoggedIn it also serves as
 * a TimeProvider.
 */
package com.drabenex.pictionary.storage;

import com.annimon.stream.Optional;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.login.datasource.dto.UserDTO;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.pairs.IdLabelPair;
import com.drabenex.pictionary.session2.AnonymousSession;
import com.drabenex.pictionary.session2.LoggedSession;
import com.drabenex.pictionary.session2.ProfileSession;
import com.drabenex.pictionary.session2.Session;
import com.drabenex.pictionary.session2.SessionStore;
import com.drabenex.pictionary.data.time.TimeProvider;

import java.util.List;

public class WalletFacade implements TimeProvider {

    public WalletFacade(SessionStore playerStateStore, WalletStore wallet) {
        this.playerStateStore = playerStateStore;
        // The session is captured once here, so changes made to the store by other code are not
        // seen later.
        playerState = playerStateStore.getSession();
        this.wallet = wallet;
    }

    /**
     * Returns the session's user id.
     */
    @Override
    public long getUserId() {
        return playerState.getUserId();
    }

    public String getPlayerName() {
        return playerState.getUsername();
    }

    public int getAge() {
        return playerState.getAge();
    }

    public BasicUser getUserProfile() {
        return this.playerState.getUserProfile();
    }

    public BasicUser getPopulableUser() {
        return getUserProfile();
    }

    /**
     * A restricted (under-age) session is the one whose ads must be child-directed.
     */
    public boolean isChildDirected() {
        return playerState instanceof ProfileSession;
    }

    public boolean isGuest() {
        return playerState.isGuest();
    }

    public CapitalDto getCurrency(Currency currency) {
        return wallet.getCurrency(currency);
    }

    public void setCurrency(CapitalDto capital) {
        wallet.setCurrency(capital);
    }

    /**
     * Same as setCurrency; it replaces the stored capital.
     */
    public void updateCapital(CapitalDto capital) {
        setCurrency(capital);
    }

    public void addCurrency(CapitalDto capital) {
        wallet.addCurrency(capital);
    }

    public void subtractCurrency(CapitalDto capital) {
        wallet.substractCurrency(capital);
    }

    /**
     * Stops at the first capital that cannot be afforded, and an empty list returns true. Each
     * entry is checked against the full balance on its own. With a balance of 10, costs of 6 and 6
     * in the same currency both pass, and the result is true.
     */
    public boolean canAffordAll(List<CapitalDto> capitals) {
        for (CapitalDto capital : capitals) {
            if (!canAfford(capital)) {
                return false;
            }
        }
        return true;
    }

    public boolean canAfford(CapitalDto capital) {

        return wallet.canAfford(capital);
    }

    public List<CapitalDto> getFunds() {
        return wallet.getFunds();
    }

    public List<CapitalDto> getCapitals() {
        return getFunds();
    }

    public void loginPlayer(UserDTO userDto, int age, String cookie) {
        // A full login is saved through saveSession, whereas loginWithSocial saves its
        // ProfileSession through saveRestrictedSession.
        playerState = new LoggedSession(userDto, age, cookie);
        savePlayerState(playerState);
    }

    private void savePlayerState(Session session) {
        playerStateStore.saveSession(session);
    }

    public void loginWithSocial(IdLabelPair userId, String cookie) {
        playerState = new ProfileSession(userId, cookie);
        storePlayerState(playerState);
    }

    private void storePlayerState(Session session) {
        playerStateStore.saveRestrictedSession(session);
    }

    @Override
    public boolean isLoggedIn() {
        // This is the only method that guards against a null session; the other getters
        // dereference it directly.
        return playerState != null && playerState.isLoggedIn();

    }

    public String getCookie() {
        return playerState.getCookie();
    }

    public void resetPlayerState() {
        // The stored session is cleared first, then an AnonymousSession is installed in memory so
        // later getters return anonymous values.
        playerStateStore.clearSession();
        playerState = new AnonymousSession();
    }

    public String getEmail() {
        return playerState.getEmail();
    }

    public boolean hasFacebook() {
        return playerState.hasFacebook();
    }

    public Optional<UserDTO> getUserDto() {
        return playerState.getUserDto();
    }

    public String getFacebookId() {
        return playerState.getFacebookId2();
    }

    public String getFacebookName() {

        return this.playerState.getFacebookName();
    }

    private Session playerState;
    private final SessionStore playerStateStore;
    private final WalletStore wallet;
}
