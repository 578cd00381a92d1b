package com.drabenex.pictionary.storage;

import com.c.a.g_2;
import com.drabenex.pictionary.capital.Capital2;
import com.drabenex.pictionary.capital.CapitalWallet;
import com.drabenex.pictionary.data.reward.Currency;
import com.drabenex.pictionary.db.DaoSessionHolder;
import com.drabenex.pictionary.db.entity.WalletEntity;
import com.drabenex.pictionary.db.entity.WalletEntityDao;
import com.drabenex.pictionary.model.drabenex.CapitalDto;
import com.drabenex.pictionary.model.drabenex.Wallet;

import java.util.List;

/**
 * Holds funds in memory; the mutators change only the in-memory Wallet, and nothing reaches the
 * database until saveFunds runs.
 */
public class LocalWallet implements WalletStore, CapitalWallet {

    public Wallet loadWallet() {
        List<WalletEntity> walletEntities = getWalletDao().d();
        return new Wallet(toCapitalDtos(walletEntities));
    }

    private List<CapitalDto> toCapitalDtos(List<WalletEntity> walletEntities) {
        return g_2.a(walletEntities)
                .a(
                        (com.c.a.a.e_2<WalletEntity, CapitalDto>) entity -> toCapitalDto(entity)
                )
                .a(com.c.a.b_2.a());
    }

    private CapitalDto toCapitalDto(WalletEntity walletEntity) {
        // The stored identifier is mapped back to a Currency, and the amount is narrowed with
        // intValue().
        return new CapitalDto(
                Currency.getFromIdentifier(walletEntity.getCurrency()),
                walletEntity.getAmount().intValue()
        );
    }

    /**
     * Writes every fund currently held through the DAO, one entity per currency.
     */
    public void saveFunds() {
        WalletEntityDao dao = getWalletDao();

        g_2.a(wallet.getFunds())
                .a(
                        dto -> {
                            saveFund(dao, dto);
                        }
                );
    }

    private long saveFund(WalletEntityDao dao, CapitalDto dto) {
        return dao.d(toEntity(dto));
    }

    private WalletEntityDao getWalletDao() {
        return database.getSession().getWalletEntityDao();
    }

    private WalletEntity toEntity(CapitalDto dto) {
        String currency = dto.getCurrency().getIdentifier();
        // The currency identifier is passed as both the first and second constructor argument.
        return new WalletEntity(
                currency,
                currency,
                dto.getAmount()
        );
    }

    /**
     * The database must be assigned before loadWallet, which reads it through getWalletDao.
     */
    public LocalWallet(DaoSessionHolder database) {
        this.database = database;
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
        // Reports false when no wallet is loaded; the other accessors dereference the wallet
        // directly.
        return wallet == null ? false : wallet.canAfford(capital);
    }

    @Override
    public List<CapitalDto> getFunds() {
        return wallet.getFunds();
    }

    /**
     * The Capital2 methods convert to CapitalDto and reuse the WalletStore operations.
     */
    @Override
    public void withdraw(Capital2 capital) {
        substractCurrency(new CapitalDto(capital));
    }

    @Override
    public boolean canAfford2(Capital2 capital) {
        return canAfford(new CapitalDto(capital));
    }

    @Override
    public void deposit(Capital2 capital) {
        addCurrency(new CapitalDto(capital));
    }


    public int getCoins() {
        return getAmount(Currency.COINS);
    }

    public int getGems() {
        return getAmount(Currency.GEMS);
    }

    private Integer getAmount(Currency coins) {

        return g_2.b(wallet.getFunds())
                .a(
                        (com.c.a.a.g_2<CapitalDto>) input -> coins.equals(input.getCurrency())
                )
                .h()
                .a(
                        (com.c.a.a.e_2<CapitalDto, Integer>) input -> input.getAmount()
                )
                .c(0);
    }

    private Wallet wallet;
    private final DaoSessionHolder database;
}
