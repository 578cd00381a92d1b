/*
 * Shows the shop's product list. It reuses the list cached in the presenter when there is one, and
 * otherwise loads it from the data source in an AsyncAction under a loading message. The loaded
 * list is stored in the presenter before it is displayed, so later refreshes take the cached path.
 * Subclasses supply dataSource and showProducts.
 */
package com.drabenex.gamescommon.shop;

import android.content.Context;

import com.drabenex.gamescommon.R;
import com.drabenex.gamescommon.datasource.ProductDataSource;
import com.drabenex.gamescommon.shop.dto.ProductListDTO;
import com.drabenex.tools.helpers.ContextHolder;
import com.drabenex.tools.task.AsyncAction;

public abstract class ProductListFragment extends BaseShopFragment {
	
	protected ProductDataSource dataSource;
	protected ContextHolder resourceLoader;

	protected void refreshProducts()
	{
		if (presenter.getProductList() != null)
		{
			presenter.update();
			showProducts(getActivity(), presenter.getProductList());
		}
		else
		{
			loadProductsFromSource();
		}
	}

	private void loadProductsFromSource() {
		new AsyncAction<ProductListFragment, ProductListDTO>(getString(R.string.loading)) {

			@Override
			public Object doInBackground() throws Exception {
				return load();
			};

			public ProductListDTO load() {
				return fetchProducts();
			};

			@Override
			protected void onPostExecute(ProductListFragment fragment, ProductListDTO result) {
				super.onPostExecute(fragment, result);
				// This uses the fragment handed to execute rather than the enclosing instance.
				fragment.showProducts(getContext(), result);	
			};
		}.execute(this);
	}


	private ProductListDTO fetchProducts()
	{
		ProductListDTO result = loadProductsFromSource2();
		presenter.setProductList(result);
		return result;
	}
	
	/**
	 * Overridable hook for where the products come from; by default it reads dataSource.
	 */
	protected ProductListDTO loadProductsFromSource2() {
		return dataSource.getProducts();
	}
	
	protected abstract void showProducts(Context context, ProductListDTO result);
}
