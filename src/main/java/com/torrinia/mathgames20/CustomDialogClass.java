/*
 * Shows an end-of-quiz popup over the host activity c, with the score and answer counts read from
 * c's private preferences. Its two buttons restart the quiz activity or open MenuActivity, and
 * Back also goes to the menu. An interstitial ad is loaded when the dialog is created and reloaded
 * after it closes; each exit path calls showAd, which shows it only if loading has finished.
 * onCreate must run before any click or Back press, because it sets mInterstitialAd.
 */
package com.torrinia.mathgames20;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomDialogClass extends Dialog implements android.view.View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button newQuiz, menu;
    InterstitialAd mInterstitialAd;
    public CustomDialogClass(Activity a) {
        super(a);
        this.c = a;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        // Activity.getPreferences reads a file tied to c's own class, so these counts are visible
        // only if that same activity class wrote them under the same keys.
        SharedPreferences sharedPref = c.getPreferences(Activity.MODE_PRIVATE);
        // A key that was never written reads as 0, so a fresh install shows all zeros.
        int score = sharedPref.getInt(c.getString(R.string.current_score), 0);
        int correctAnswer = sharedPref.getInt(c.getString(R.string.correct_answer_count), 0);
        int wrongAnswer = sharedPref.getInt(c.getString(R.string.wrong_answer_count), 0);
        int unAnswered = sharedPref.getInt(c.getString(R.string.un_answered_count), 0);
        ((TextView)findViewById(R.id.popupScore)).setText("Score: "+ score);
        ((TextView)findViewById(R.id.popupCorrectAnswer)).setText("Correct Answer: "+ correctAnswer);
        ((TextView)findViewById(R.id.popupupWrongAnswer)).setText("Wrong Answer: "+ wrongAnswer);
        ((TextView)findViewById(R.id.popupUnAnswered)).setText("Unanswered: "+ unAnswered);

        newQuiz =  findViewById(R.id.btn_newQuiz);
        menu = findViewById(R.id.btn_menu);
        newQuiz.setOnClickListener(this);
        menu.setOnClickListener(this);

        // init AdMob
        mInterstitialAd = new InterstitialAd(c.getApplicationContext());
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Reloading when the ad closes keeps a new ad loading for the next showAd call.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Restarts the quiz by relaunching c with its own intent, so the new instance gets the
            // same extras. The intent is read before finish() and reused afterwards.
            case R.id.btn_newQuiz:
                Intent intent = c.getIntent();
                c.finish();
                dismiss();
                c.startActivity(intent);
                showAd();
                break;
            // Unlike Back, this path starts the menu without finishing c.
            case R.id.btn_menu:
                dismiss();
                Intent intent1 = new Intent(c, MenuActivity.class);
                c.startActivity(intent1);
                showAd();
                break;
            default:
                break;
        }
        // Runs for every view id, including ones that match neither case.
        dismiss();
    }



    @Override
    public void onBackPressed() {

        // Back leaves for the menu, closes the popup and finishes the host activity.
        Intent intent1 = new Intent(c, MenuActivity.class);
        c.startActivity(intent1);
        dismiss();
        c.finish();
        showAd();
    }
    private void showAd() {

        // show interstitial ad
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            // If no ad is loaded yet, nothing is shown and a new load is started instead.
            requestNewInterstitial();
        }
    }
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}
