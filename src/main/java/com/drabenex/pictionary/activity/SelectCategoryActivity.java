/*
 * Screen that hosts the category picker for one match. The caller builds its intent with the match
 * under the "match" extra, and the base class checks that extra before it creates the fragment.
 * Activity results go to an app-wide handler after the fragment manager has seen them.
 */
package com.drabenex.pictionary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.drabenex.pictionary.PictionaryApplication;
import com.drabenex.pictionary.fragment.select_category.SelectCategoryFragment;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;

public class SelectCategoryActivity extends SingleFragmentActivity {

    public static Intent newIntent (Context context, GameMatchPickDto match) {
        Intent intent = new Intent (context, SelectCategoryActivity.class);
        intent.putExtra("match", match);
        return intent;
    }

    @Override
    protected boolean validateArguments(Bundle arguments) {
        // A missing bundle or a missing "match" key fails the check, so the base class shows an
        // error toast and finishes instead of building content.
        return arguments != null && arguments.containsKey("match") && super.validateArguments(arguments);
    }

    @Override
    protected Fragment createFragment() {
        //noinspection ConstantConditions (Arguments are already validated)
        return SelectCategoryFragment.newInstance((GameMatchPickDto) getIntent().getExtras().getSerializable("match"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        PictionaryApplication.getInstance().getActivityResultHandler().onActivityResult(requestCode, resultCode, data);
    }

}
