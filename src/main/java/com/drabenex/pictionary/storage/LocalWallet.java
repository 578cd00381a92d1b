/*
 * Holds an in-memory Wallet of per-currency amounts that the constructor loads from the
 * WalletEntity table through the DAO session. All WalletStore and Capital operations read and
 * change only this in-memory wallet. Changes reach the database only when saveFunds is called,
 * which writes one row per fund with insertOrReplace.
 */
package com.drabenex.pictionary.storage;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.drabenex.pictionary.capital.Capital;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.entity.WalletEntity;
import com.drabenex.pictionary.db.entity.WalletEntityDao;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.Wallet;

import java.util.List;

public class LocalWallet implements WalletStore, CapitalWallet {

    public Wallet loadWallet() {
        // Every stored row becomes one CapitalDto, in the order the DAO returns them.
        List<WalletEntity> walletEntities = getWalletDao().loadAll();
        return new Wallet(toCapitalDtos(walletEntities));
    }

    private List<CapitalDto> toCapitalDtos(List<WalletEntity> walletEntities) {
        return Stream.of(walletEntities)
                .map(
                        (Function<WalletEntity, CapitalDto>) entity -> toCapitalDto(entity)
                )
                .collect(Collectors.toList());
    }

    private CapitalDto toCapitalDto(WalletEntity walletEntity) {
        return new CapitalDto(
                Currency.getFromIdentifier(walletEntity.getCurrency()),
                walletEntity.getAmount().intValue()
        );
    }

    public void saveFunds() {
        WalletEntityDao dao = getWalletDao();

        // Writes one insertOrReplace per fund in the in-memory list. Rows for currencies that are
        // not in the list are left as they are.
        Stream.of(wallet.getFunds())
                .forEach(
                        dto -> {
                            saveFund(dao, dto);
                        }
                );
    }

    private long saveFund(WalletEntityDao dao, CapitalDto dto) {
        return dao.insertOrReplace(toEntity(dto));
    }

    private WalletEntityDao getWalletDao() {
        return database.getSession().getWalletEntityDao();
    }

    private WalletEntity toEntity(CapitalDto dto) {
        String currency = dto.getCurrency().getIdentifier();
        return new WalletEntity(
                currency,
                currency,
                dto.getAmount()
        );
    }

    public LocalWallet(DaoSessionHolder database) {
        this.database = database;
        // The database field must be set before loadWallet, because getWalletDao reads it.
        this.wallet = this.loadWallet();
    }

    @Override
    public CapitalDto getCurrency(Currency currency) {
        return wallet.getCurrency(currency);
    }

    @Override
    public void setCurrency(CapitalDto capital) {
        wallet.setCurrency(capital);
    }

    @Override
    public void addCurrency(CapitalDto capital) {
        wallet.addCurrency(capital);
    }

    @Override
    public void substractCurrency(CapitalDto capital) {
        wallet.substractCurrency(capital);
    }

    @Override
    public boolean canAfford(CapitalDto capital) {
        // With no wallet this reports false instead of dereferencing it; the other delegating
        // methods use the wallet directly.
        return wallet == null ? false : wallet.canAfford(capital);
    }

    @Override
    public List<CapitalDto> getFunds() {
        return wallet.getFunds();
    }

    /**
     * The Capital methods convert to CapitalDto and reuse the WalletStore operations.
     */
    @Override
    public void withdraw(Capital capital) {
        substractCurrency(new CapitalDto(capital));
    }

    @Override
    public boolean canAfford(Capital capital) {
        return canAfford(new CapitalDto(capital));
    }

    @Override
    public void deposit(Capital capital) {
        addCurrency(new CapitalDto(capital));
    }


    public int getCoins() {
        return getAmount(Currency.COINS);
    }

    public int getGems() {
        return getAmount(Currency.GEMS);
    }

    private Integer getAmount(Currency coins) {

        // Despite the parameter name, this works for any currency. It returns the amount of the
        // first fund whose currency matches; a null fund list or a missing currency gives 0. With
        // funds [COINS 50, GEMS 3], getGems returns 3.
        return Stream.ofNullable(wallet.getFunds())
                .filter(
                        (Predicate<CapitalDto>) input -> coins.equals(input.getCurrency())
                )
                .findFirst()
                .map(
                        (Function<CapitalDto, Integer>) input -> input.getAmount()
                )
                .orElse(0);
    }

    private Wallet wallet;
    private final DaoSessionHolder database;
}
