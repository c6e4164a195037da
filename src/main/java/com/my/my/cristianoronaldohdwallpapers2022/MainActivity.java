/*
 * Shows a two-column grid of remote wallpaper images, with a navigation drawer, a toolbar menu,
 * and banner and interstitial ads. onCreate applies the color theme, builds the item list and
 * hands it to CustomAdapter through getdata, which the drawer and menu handlers call again to
 * rebuild the adapter. onStart and onStop own a single-thread scheduler that, while the activity
 * is visible, offers an interstitial every 25 seconds; mInterstitial is shared between that timer
 * task and onCreate. The toolbar menu and the drawer use the same exit-confirmation pattern, and
 * both open store pages through intents built from the package name.
 */
package com.my.my.cristianoronaldohdwallpapers2022;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Created in onStart and discarded in onStop, so at most one timer exists per visible period;
     * null means no timer is running.
     */
    private ScheduledExecutorService scheduler;
    private InterstitialAd mInterstitial;
    /**
     * True between onStart and onStop; the timer task reads it on the UI thread so that no ad is
     * shown once the activity has stopped.
     */
    private boolean isVisible;
    ProgressDialog dialog;
    public CustomAdapter adapter;
    /**
     * Active-network snapshot taken once in onCreate and never refreshed, so the search action
     * judges connectivity by the state at creation time.
     */
    NetworkInfo info;
    private TextView textViewSettings;
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * Item list built in onCreate; every adapter made by getdata wraps this same list.
     */
    private List<Custom_Items> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView so the style picked by
        // Methods.setColorTheme applies to the inflated views; a later change to Constant.theme
        // shows only when the activity is next created.
        setTheme(Constant.theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Local variable; the toolbar field keeps its default null value here.
        Toolbar toolbar = findViewById(R.id.toolbar);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE makes the system treat the window as secure, which blocks screenshots and
        // display on non-secure outputs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        AdView mAdView = findViewById(R.id.adView);
        // One request object serves both the banner and the first interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The first interstitial is loaded here so one may be ready when the timer set up in
        // onStart first fires 25 seconds later.
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitial.loadAd(adRequest);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        dialog = new ProgressDialog(this);

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which selects the offline
        // toast; the toast only informs, and the grid is built either way.
        info = cm.getActiveNetworkInfo();

        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }
        recyclerView = findViewById(R.id.recyclerview);
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);

        // Two columns, so the 80 items added below fill 40 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2);
        recyclerView.setLayoutManager(layoutManager);
        list = new ArrayList<>();

        // Each item holds one image URL, and the order of these calls is the display order in the
        // grid.
        list.add(new Custom_Items("https://i.ibb.co/JKtLzPD/fae08ece795c6528a546278883625ff6.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/zV3rb7b/b1a26e0285cc8c8b34b1dc292c2c2fca.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tHBJRhR/79b2db28b66e8c6a881e7ecd8c1a0fd2.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/7yZz2gs/dfb1d806bcae8fcfdc37911a5df868ea.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/LYkwtnX/2275e96e3c8b92ccf02f47ad365c38bb.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/QPhdF7x/dec9fcd5d12090bb24e298ae3e62e1d7.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/x2J4gSj/468c8d1be9b08d364902bcad93b6867a.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/QJd1D5L/e312a1a064af453969925bae13969756.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/t8TGDTN/73be49c556429452216ae3110d44d598.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vYPkS2w/ebb29fda77a1158414fdf15a4b0db146.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/s2zTmJx/6c4780e1bca80d6e07acf3169b6da18b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/N7WckM1/c93acdb0a9fc4f6255a079e6db3d760b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Jv6TQfR/77380f3f75899a804a79feae2ed70761.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Z84WRF0/e0b0c2870224219b226c148a09dbc0fb.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/8xg47Kk/f32efbe26f7a44893bfc93d84fc3b347.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/CM6CF8M/f0722346426e3a461ad0b7d211cd81a7.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/MPRg8b4/22f64d07fe96465385d2520936025706.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/5c0CsPJ/451a9d0d2f3e0da01c8ccbce2fce133b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Kr8KpXq/6f3d0036ca38d7bc3beaf6a77cab6f14.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/6bwnXy8/b8b68b56787e3e69a61180b5e6f71f68.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/WgzfphV/146403d6fffc3de0f997869d167c764e.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/wJ8jtkV/0d18ed881b16059fec52914c5ae6a538.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/8rM0bvN/e63cb3eba00a6d83d4a3cab53d61ea01.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/yP6MpSc/09592352dbc14c478ff9c0e210348a83.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/gm2ynyx/76becf01ceb734bd728ec4ec82080e69.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Z6wtxqK/924325969927e442272840987f223b41.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Pmfn2xF/8ddb19e62947488d9ed7f352ff23c061.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tCnKcZW/803366fa7cbfd8ed3fd100a972d80fd1.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Zz333qZ/9d365f789fb61f60819324930f787707.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/TR1M1j4/a98a9d51e047b5a47476be531e866031.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/YDZGsjX/461dd31c4eac00155ad5787267c3b040.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VVf73dm/22f4502046937b2ddb40a4a4a7527c90.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/BqbVR5P/dc52c99a916e8468ce8bb4bcee539d3b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0hNPdk4/35d0ac1fa9a31b8a00754beec4d34e64.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Kb45dMW/0d4d9fb9eded5ff01a338e39c59e9c34.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/jWvT1z6/ec0e0773aa24cbfdc26b9fc3c4c5973b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/PZkYkL7/65f21199852ab71f70e011cefb687e49.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/NZSXr0s/0b16a32c8564dfba652a16a483967f04.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/FV3wTyP/49ab6010c506c5b42eda2af5003b73f6.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Fzfjc11/06578c9d207b4b1a7f0caa2e4df1b2f9.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/tPn6F8k/0f8d386e126ca0dbbb485e242db53387.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/drX8y9f/be619f0cb8ee015f51e8c2d400f9e968.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/HX8vzTg/161e452f255be826891f13403f954284.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Wxvjmf9/031fd59a1ff76307517638c5ab545c53.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/BLFXs25/dc77a7b56bb81bdeaf788ce3fe9f6924.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0D1hJPW/d84f21dea07b5e0a6a2b0684c98fc68e.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/DwkGhsw/722adc0d4115bc431b74b9fb1ba30441.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vjYcyry/0e154c7ea78ddc3aec994057cbf8afc0.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/KXdrFRM/8947cfa580fb39d3723f7e8e4cc653a3.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/41qjTp6/8f320094a6da26b26dd7f6832799bf60.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/JB7XRNf/0303fcc555f791c11578e4fc56ef1ae1.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/5nCq47d/cd6a2db74e7db20a733260ed60f3d523.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/VDW0STb/8ee3a0fa7ac73770ac58e3320bfe1b58.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/3NgXcrv/ae15979c9284e4099df9705471980834.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/DGKtyBH/f3d6405a36b908361e6c9b6b1aa95251.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Bsy4nmw/d6c36bd19538ca168bf6126f60d30bea.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vzS7FhS/1b83622c17bd6d1fee27074153c27c62.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/bL5mkMR/ffa30ee4d018ef5387c6fdfde2506bf5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/M9K9gwk/2f4a80121b02f4ed3536758402376fc7.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/nqyRsWM/366d1095eabcc6e3c99eaa1d64fdbe76.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/fkBfMQD/408dec553515f4b597c3b01b0d1c2b87.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/2Np9d1V/5d3f27c8e85f6d612815f6e2e6ddec4d.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/7vwRyz5/774697c40fe48be08327e10c513bd0e7.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/gzL4Tzv/658d11ecc6bf483583b340c1cb8273b8.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/86SJ4Qh/29bbeac4c5a0e3e313c01ed48bc5b362.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/0K50NQT/f5c2462132faad9975ef4d497792e0ec.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/2WQwzY3/b4d64495f41be2cfdd3380e8ef8af1c5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/Y2f27N9/de3d94d3c80a99cbf66b07d030a2b1f4.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/yWxfXQf/b2ca5bda934687756c35579dbbe269dd.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vZF6dxm/d72195407e9bcd9e1b7dc7014f0999fb.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vBtxqGQ/522a75d5ad37d02b2570fa6e085f4b50.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/qFPzdML/5a22d2ec4875269a81d3c8d3a7404e6a.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/DC8gjPw/a5371b6b657ae68b07d640a5cec9f989.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/pKjCgBq/43bd1bb4816f1888de426ce69e2d0b7b.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/K5Y3gp9/7fac0f71ba02d3236b6de3114c49c899.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/vY7dHC5/25a65315b39674973fe515c83249d071.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/M9NDR2j/4c7a2c6b3b78dab9f66488e57c4d0e64.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/mbPnQZP/c83e4fa4b6289388837698660c7c78e5.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/18yzMBJ/2fcc3cfad53b95a36a10c1579b9189fc.jpg"));
        list.add(new Custom_Items("https://i.ibb.co/sRCxQ6D/7c68296c6636e92045cffcbc600c91b2.jpg"));

        // Must run after the list is filled and the layout manager is set, because the adapter is
        // bound to the list as it stands.
        getdata();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer; syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are handled by onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        // The null check stops repeated onStart calls from stacking timers; onStop resets the
        // field so each visible period gets a fresh executor.
        if (scheduler == null)
        {
            // every 25 seconds show a loaded interstitial while visible, then load a fresh one
            scheduler = Executors.newSingleThreadScheduledExecutor();
            // First run after 25 seconds, then every 25: starting at t=0 gives ticks at 25, 50 and
            // 75; stopping at t=40 cancels the rest, and restarting at t=60 gives the next tick at
            // 85.
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Ad calls and the isVisible read are moved from the executor thread to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitial.isLoaded() && isVisible) {
                                mInterstitial.show();
                            }
                            // A new ad is requested on every tick, whether or not the old one was
                            // shown, so a loaded ad that was never shown is replaced.
                            mInterstitial = new InterstitialAd(getApplicationContext());
                            mInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            AdRequest adRequest = new AdRequest.Builder().build();
                            mInterstitial.loadAd(adRequest);
                        }
                    });
                }
            }, 25, 25, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // shutdownNow cancels pending ticks; onStart always runs before onStop, so the scheduler
        // is non-null here.
        scheduler.shutdownNow();
        scheduler = null;
        isVisible = false;
    }


    /**
     * Builds a new adapter over the shared list on each call and attaches it, which resets the
     * grid's bound data; called from onCreate, the wallpaper drawer item and the search action.
     */
    private void getdata() {
        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
       }

    @Override
    public void onBackPressed(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {  //if drawer is opened
            drawer.closeDrawer(GravityCompat.START); // then close the drawer
        }
        else{
            super.onBackPressed();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * The id checks are separate ifs, but each compares against a different id, so at most one
     * branch runs; the return value always comes from the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_settings){
            Intent intent = new Intent(MainActivity.this,SettingsActivity.class);
            startActivity(intent);
        }
        if (id == R.id.action_exit) {

            // Exit asks for confirmation: yes finishes the activity, and No only cancels the
            // dialog.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // set message
            alertDialogBuilder.setMessage("Are you sure you want to Exit?");
            alertDialogBuilder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        // if this button is clicked, finish from this activity
                        finish();
                    }
                });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        if (id == R.id.action_search){
            // finish followed by startActivity with the same intent relaunches this activity, so
            // the new instance rebuilds the list and adapter in its own onCreate; the getdata call
            // below runs on the finishing instance and uses its old info snapshot.
            finish();
            startActivity(getIntent());
            if (info != null){
                getdata();
            }
            else {
                Toast.makeText(this,"Internet Not Connected!",Toast.LENGTH_SHORT).show();
                }
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Dispatches drawer taps; every branch falls through to closing the drawer and returning true,
     * which marks the tapped item as selected.
     */
    public boolean onNavigationItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.wallpaper){
            getdata();}
        else if (id == R.id.Settings)
            startActivity(new Intent(MainActivity.this, SettingsActivity.class));

        else if (id == R.id.rate_us)
            rateme();
        else if (id == R.id.shere){
            Intent shareintent = new Intent(Intent.ACTION_SEND);
            shareintent.setType("text/plain");
            // The shared text is a store page link built from this app's package name.
            String shareappid = "http://play.google.com/store/apps/details?id=" + this.getPackageName();
            shareintent.putExtra(Intent.EXTRA_SUBJECT, "Your Boday Here");
            shareintent.putExtra(Intent.EXTRA_TEXT, shareappid);
            startActivity(Intent.createChooser(shareintent, "Share Using"));
        }
        else if (id == R.id.exit){
            // Same confirmation dialog as the toolbar exit action.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
            // set message
            alertDialogBuilder.setMessage("Are you sure you want to Exit?");
            alertDialogBuilder.setPositiveButton("yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // if this button is clicked, finish from this activity
                            finish();
                        }
                    });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    public void MoreApp(){
        // The market scheme opens the store app; if no activity can handle it,
        // ActivityNotFoundException falls back to the same developer page over HTTPS in a browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Account Name!")));
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Account Name!"));
            startActivity(browserIntent);
        }
    }

    /**
     * Opens this app's store page by package name, with the same fallback from the market scheme
     * to a web link.
     */
    public void rateme(){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}
