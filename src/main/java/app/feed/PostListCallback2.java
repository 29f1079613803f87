package app.feed;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.beltaro.sid.sayitdoc.R;
import com.beltaro.sid.sayitdoc.custom.LoadingDialog;

import app.model.GroupListResponse;
import f.b_2;
import f.d_2;
import f.u;

/**
 * Fills ProfileFragment's professional list from a GroupListResponse. Every path, including the
 * Throwable one, dismisses the progress dialog.
 */
class PostListCallback2 implements d_2<GroupListResponse> {
    final ProfileFragment host;
    final LoadingDialog progress;

    PostListCallback2(ProfileFragment host, LoadingDialog progress) {
        this.host = host;
        this.progress = progress;
    }

    @Override
    public void a(b_2<GroupListResponse> call, u<GroupListResponse> response) {
        if (response.a() != null) {
            // Only status "1" counts as success; a null status throws before any branch runs.
            if (response.a().getStatus().equals("1")) {
                if (response.a().getData() != null) {
                    // The clears act on the old lists. professionalList keeps its identity and is
                    // refilled, while professionalDataList is replaced by the response data.
                    host.professionalDataList.clear();
                    host.professionalList.clear();
                    host.professionalDataList = response.a().getData();
                    host.professionalList.addAll(host.professionalDataList);
                    // A fresh adapter is made on every success and set after the layout manager.
                    host.professionalAdapter = host.new ProfessionalAdapter();
                    host.professionalRecyclerView.setLayoutManager(host.professionalLayoutManager);
                    host.professionalRecyclerView.setAdapter(host.professionalAdapter);
                    host.professionalAdapter.c();
                    progress.dismiss();
                } else {
                    // Status "1" with no data gives the same empty state as a failed status: edit
                    // button gone, empty view shown.
                    host.professionalEditButton.setVisibility(View.GONE);
                    host.professionalEmptyView.setVisibility(View.VISIBLE);
                    progress.dismiss();
                    // Messages are attached to educationRecyclerView, with a colorBlack background
                    // and colorwhite text on the snackbar_text view.
                    Snackbar snackbar2 = Snackbar.a(host.educationRecyclerView, response.a().getMessage(), 0);
                    snackbar2.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                    snackbar2.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(),R.color.colorBlack));
                    TextView textView1 = (TextView) snackbar2.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                    textView1.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                    snackbar2.l();
                }
            } else {
                host.professionalEditButton.setVisibility(View.GONE);
                host.professionalEmptyView.setVisibility(View.VISIBLE);
                Snackbar snackbar3 = Snackbar.a(host.educationRecyclerView, response.a().getMessage(), 0);
                snackbar3.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar3.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(),R.color.colorBlack));
                TextView textView2 = (TextView) snackbar3.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
                textView2.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
                snackbar3.l();
                progress.dismiss();
            }
        } else {
            host.professionalEditButton.setVisibility(View.GONE);
            host.professionalEmptyView.setVisibility(View.VISIBLE);
            // No server message exists here, so fixed text is used.
            Snackbar snackbar4 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
            snackbar4.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            snackbar4.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(),R.color.colorBlack));
            TextView textView3 = (TextView) snackbar4.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView3.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
            snackbar4.l();
            progress.dismiss();
        }
    }

    @Override
    public void a(b_2<GroupListResponse> call, Throwable t) {
        progress.dismiss();
        host.professionalEmptyView.setVisibility(View.VISIBLE);
        host.professionalEditButton.setVisibility(View.GONE);
        Snackbar snackbar5 = Snackbar.a(host.educationRecyclerView, "Something went wrong...!!", 0);
        snackbar5.e(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar5.g().setBackgroundColor(android.support.v4.content.a_2.a(host.d(),R.color.colorBlack));
        TextView textView4 = (TextView) snackbar5.g().findViewById(com.karumi.dexter.R.id.snackbar_text);
        textView4.setTextColor(android.support.v4.content.a_2.a(host.d(),R.color.colorwhite));
        snackbar5.l();
    }
}
