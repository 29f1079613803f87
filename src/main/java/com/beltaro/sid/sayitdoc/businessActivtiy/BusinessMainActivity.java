/*
 * Runs the business home screen. On creation it reads the business key and user key from two
 * preference files and gives the profile image and bottom bar their listener classes. When the
 * device is online it then requests the business profile, showing a loading dialog that is handed
 * to the response callback. Fragments go into one container, either by replacing or by adding with
 * a tag, and each change is pushed onto the back stack. Back handling reads that stack to decide
 * whether to exit, finish, or rebuild the home fragment.
 */
package com.beltaro.sid.sayitdoc.businessActivtiy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;
import com.beltaro.sid.sayitdoc.custom.NetworkUtils;
import com.roughike.bottombar.BottomBar;

import app.business.ui.BusinessHomeFragment;
import app.network.ApiClientHolder;
import app.network.ApiService;
import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessMainActivity extends AppCompatActivity {
    BottomBar bottomBar;
    CircleImageView profileImage;
    SharedPreferences businessPrefs;
    SharedPreferences userPrefs;
    String accessKey;
    /**
     * Becomes true on the first back press made while the home fragment is the only back-stack
     * entry; a later press in that same state exits.
     */
    Boolean backPressedOnce=false;
    /**
     * Swaps whatever is in the container for the given fragment and records the transaction, so
     * back can undo the swap.
     */
    final void showFragment(Fragment fragment){
        FragmentTransaction fragtr =getSupportFragmentManager().beginTransaction();
        fragtr.replace(R.id.containerr,fragment);
        fragtr.addToBackStack(null);
        fragtr.commit();
    }
    private void loadBusinessDetails() {
        final LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // The user key comes from preferences and the business key from the field set in
        // initViews, so initViews must run first; the callback gets this activity and the open
        // dialog.
        ApiClientHolder.getRetrofit().create(ApiService.class)
                .getBusinessProfile("U0sANLA5EMBmZRW8QQlbhVHDVCSwP",userPrefs.getString("access_key",""),accessKey)
                .enqueue(new BusinessMainResponseCallback(this, progressDialog));
    }
    private void initViews() {
        businessPrefs =getSharedPreferences("BusinessDetail",MODE_PRIVATE);
        userPrefs =getSharedPreferences("userDetail",MODE_PRIVATE);
        bottomBar=findViewById(R.id.bottomBarBusiness);
        profileImage=findViewById(R.id.ivUserProfilBusiness);
        // Empty string when no business key has been stored.
        accessKey=businessPrefs.getString("busi_access_key","");


        profileImage.setOnClickListener(new BusinessProfileButtonListener(this));
        bottomBar.setOnTabSelectListener(new BottomTabSelectListener(this));


    }

    /**
     * Unlike showFragment, add keeps earlier fragments in the container and attaches a tag for
     * later lookup.
     */
    public void addFragmentWithTag(Fragment fragment, String tag) {
        FragmentTransaction fragtr =getSupportFragmentManager().beginTransaction();
        fragtr.add(R.id.containerr,fragment,tag);
        fragtr.addToBackStack(null);
        fragtr.commit();
    }

    /**
     * Returns whatever fragment sits in the container, or null when none is attached.
     */
    public Fragment getCurrentFragment(){
        return getSupportFragmentManager().findFragmentById(R.id.containerr);
    }

    @Override
    public void onBackPressed()
    {

        if(getCurrentFragment() instanceof BusinessHomeFragment){
            // With the home fragment as the single entry, back follows the press-twice rule; with
            // more entries the activity simply finishes.
            if (getSupportFragmentManager().getBackStackEntryCount()==1) {
                try {
                    if (backPressedOnce) {
                        super.onBackPressed();
                        System.exit(0);
                    } else {
                        backPressedOnce = true;
                        Toast.makeText(this, "Touch again to exit", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
                finish();
        } else{
            // From any other screen the whole stack is cleared, bottom entry included, and a fresh
            // home fragment is added with tag Home. That leaves exactly one entry, so the next
            // back press takes the exit path.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            addFragmentWithTag(new BusinessHomeFragment(), "Home");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_main);
        initViews();
        // Offline, the profile request is skipped and only the no-connection dialog appears.
        if (NetworkUtils.isOnline(this)) {
            loadBusinessDetails();
        } else {
            NetworkUtils.showNoInternetDialog(this);
        }
    }
}
