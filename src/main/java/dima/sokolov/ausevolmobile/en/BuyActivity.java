package dima.sokolov.ausevolmobile.en;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import billing.StoreBilling;

/**
 * Offers the full version. The buy button returns RESULT_OK with what the store's billing
 * answered under MainActivity.KEY_VERSION; leaving otherwise returns RESULT_CANCELED.
 */
public class BuyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        getSupportActionBar().setSubtitle(getResources().getString(R.string.b_FullVersion));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClickBuy(View view) {
        Intent data = new Intent();
        data.putExtra(MainActivity.KEY_VERSION, StoreBilling.buyFullVersion());
        setResult(RESULT_OK, data);
        finish();
    }
}
