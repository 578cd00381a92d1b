package com.drabenex.crackme.core.infrastructure.database;

import com.drabenex.crackme.core.infrastructure.Infrastructure;

/**
 * The storage over one ContactDataSource and the tables it was built with.
 */
public class InfrastructureImpl implements Infrastructure {

    private final ContactDataSource dataSource;
    private final DatabaseTable[] tables;

    public InfrastructureImpl(ContactDataSource dataSource, DatabaseTable[] tables) {
        this.dataSource = dataSource;
        this.tables = tables;
    }

    @Override
    public void open() {
        dataSource.getWritableDatabase();
    }
}
