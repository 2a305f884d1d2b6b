/*
 * Runs one fifteen-question multiple-choice round for the arithmetic mode named by the launching
 * intent's "method" extra. The position in the round is kept per mode in the activity's
 * preferences, so populateProblemAndStat reloads it, builds the question from the matching problem
 * class and starts a 45-second countdown. A tap goes through CheckAnswer and a timeout goes
 * through the countdown's onFinish. Both then advance the stored index with updateProblemIndex and
 * call nextProblemOrEndRound, which either serves the next question or stores the round's stats
 * and shows the result dialog. Leaving for the menu cancels the countdown and may show an
 * interstitial ad, which is set up eight seconds after creation.
 */
package com.torrinia.mathgames20;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class GamePlayActivity extends AppCompatActivity {

    TextView txtHighestScore, txtScore, problemCount;
    TextView option0, option1, option2, option3;
    String method;
    /**
     * Position 0 to 3 of the correct option; it is compared with the integer held in the tapped
     * view's tag.
     */
    int correctAnswerIndex;
    /**
     * Zero-based position in the round, 0 to 14 while a question is shown; it reaches 15 only
     * briefly when the last question is done.
     */
    int problemIndex = 0;
    /**
     * Each correct answer adds 100 and each wrong one subtracts 25, so the score can go negative;
     * an unanswered question leaves it unchanged.
     */
    int score = 0;
    int correctAnswerCount = 0;
    int wrongAnswerCount = 0;
    int notAnsweredCount = 0;
    /**
     * Stays true from a tap until the delayed step that follows it, so further taps are blocked in
     * between.
     */
    boolean answered = false;
    CountDownTimer timer;
    /**
     * mPlayer plays the right or wrong sound; the two alert players are always created and
     * released together by timer.
     */
    MediaPlayer mPlayer, mPlayerAlert, mPlayerAlertFinish;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_game_play);

        Intent intent = getIntent();

        // The mode string selects both the problem class and the preference keys; every later
        // branch compares it against the same string resources.
        method = intent.getStringExtra("method");

        // This starts a countdown that onResume, which runs right after onCreate, cancels and
        // replaces when it rebuilds the question.
        populateProblemAndStat();

        populateOneTimeStat();

        // Delay ads load by 8 seconds
        Handler handler = new Handler();
        // Until this runs, mInterstitialAd stays null and showAd returns without doing anything.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Initialize Mobile Ads SDK
                MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");

                // Bottom AdView
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                AdView mAdView = findViewById(R.id.adViewBottom);
                mAdView.loadAd(adRequest);

                // Interstitial AdView
                mInterstitialAd = new InterstitialAd(GamePlayActivity.this);
                mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // A new interstitial is requested after each one closes, so the next menu exit can
                // have one ready.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestNewInterstitial();
                    }
                });
                requestNewInterstitial();
            }
        }, 8000);
    }

    /**
     * Reads the stored best score for the current mode and shows it; an unknown mode leaves it at
     * 0.
     */
    private void populateOneTimeStat() {
        int highestScore = 0;
        // Getting Highest score
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);

        if (method.equals(getString(R.string.method_addition))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_addition), 0);
        } else if (method.equals(getString(R.string.method_subtraction))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_subtraction), 0);
        } else if (method.equals(getString(R.string.method_multiplication))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_multiplication), 0);
        } else if (method.equals(getString(R.string.method_division))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_division), 0);
        } else if (method.equals(getString(R.string.method_mix))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_mix), 0);
        } else if (method.equals(getString(R.string.method_square))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_square), 0);
        } else if (method.equals(getString(R.string.method_square_root))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_square_root), 0);
        }

        txtHighestScore = findViewById(R.id.HighestScore);
        txtHighestScore.setText("Highest Score: " + highestScore);

        // Stored bests default to 0 and storeScore writes only a strictly higher score, so 0 means
        // no positive round is recorded yet and is shown as N/A.
        if (highestScore == 0) {
            txtHighestScore.setText("Highest Score: N/A");
        }
    }

    /**
     * Reloads the persisted index for the current mode, so after the activity is recreated the
     * round continues at the same question. It then fills the question and four options and
     * restarts the countdown. The problem class must supply at least four options and an
     * answerIndex from 0 to 3.
     */
    private void populateProblemAndStat() {
        Problem problem;

        // Getting Problem Index
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);

        if (method.equals(getString(R.string.method_addition))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_addition), 0);
            problem = new Addition().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_subtraction))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_subtraction), 0);
            problem = new Subtraction().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_multiplication))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_multiplication), 0);
            problem = new Multiplication().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_division))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_division), 0);
            problem = new Division().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_mix))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_mix), 0);
            problem = new Mix().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_square))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_square), 0);
            problem = new Square().GetProblem(problemIndex);
        } else if (method.equals(getString(R.string.method_square_root))) {
            problemIndex = sharedPref.getInt(getString(R.string.problem_index_square_root), 0);
            problem = new SquareRoot().GetProblem(problemIndex);
        } else {
            // An unrecognised mode falls back to addition with the in-memory index, and
            // updateProblemIndex persists nothing for it.
            problem = new Addition().GetProblem(problemIndex);
        }

        correctAnswerIndex = problem.answerIndex;
        TextView questionTextView = findViewById(R.id.question);
        questionTextView.setText(problem.question);

        option0 = findViewById(R.id.option0);
        option0.setText(problem.options[0]);

        option1 = findViewById(R.id.option1);
        option1.setText(problem.options[1]);

        option2 = findViewById(R.id.option2);
        option2.setText(problem.options[2]);

        option3 = findViewById(R.id.option3);
        option3.setText(problem.options[3]);

        txtScore = findViewById(R.id.score);
        txtScore.setText("Score: " + score);

        problemCount = findViewById(R.id.problemCount);
        // Shown one-based: index 0 displays 1/15 and index 14 displays 15/15.
        problemCount.setText((problemIndex + 1) + "/15");

        timer();
    }

    /**
     * Click handler for the four options; each option's tag must hold its position 0 to 3 as text.
     */
    public void CheckAnswer(final View v) {
        // Taps during the one-second feedback are ignored, so each question is answered once.
        if (answered) {
            return;
        }
        answered = true;
        // The countdown stops with the answer, so it cannot also time the question out.
        timer.cancel();
        // The previous answer's player is released before a new one is made.
        if (mPlayer != null) {
            mPlayer.release();
        }
        int clickedOption = Integer.parseInt(v.getTag().toString());

        // Example: from 1000 points, a correct tap makes 1100 and a wrong one makes 975.
        if (clickedOption == correctAnswerIndex) {
            score = score + 100;
            correctAnswerCount = correctAnswerCount + 1;
            v.setBackgroundResource(R.drawable.bg_rounded_corners_green);
            mPlayer = MediaPlayer.create(GamePlayActivity.this, R.raw.right);
            mPlayer.start();
        } else {
            score = score - 25;
            wrongAnswerCount = wrongAnswerCount + 1;
            v.setBackgroundResource(R.drawable.bg_rounded_corners_red);

            // On a wrong answer the correct option is also turned green, so both the chosen and
            // the right option are marked.
            switch (correctAnswerIndex) {
                case 0:
                    option0.setBackgroundResource(R.drawable.bg_rounded_corners_green);
                    break;
                case 1:
                    option1.setBackgroundResource(R.drawable.bg_rounded_corners_green);
                    break;
                case 2:
                    option2.setBackgroundResource(R.drawable.bg_rounded_corners_green);
                    break;
                case 3:
                    option3.setBackgroundResource(R.drawable.bg_rounded_corners_green);
                    break;
            }
            mPlayer = MediaPlayer.create(GamePlayActivity.this, R.raw.wrong);
            mPlayer.start();
        }

        Handler handler = new Handler();
        // The coloured feedback stays for one second before the options are reset and the next
        // question is served.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A game left for the menu during the delay serves nothing more.
                if (isFinishing()) {
                    return;
                }
                // onResume may start a countdown during the delay; it is cancelled before the next
                // question starts its own.
                timer.cancel();
                answered = false;
                reset();
                updateProblemIndex();
                nextProblemOrEndRound();
            }
        }, 1000);
    }

    /**
     * Serves the next problem, or ends the round once the index reaches 15; an answer and a
     * timeout both come here.
     */
    private void nextProblemOrEndRound() {
        if (problemIndex < 15) {
            populateProblemAndStat();
        } else {
            // The in-memory index goes back to 0, matching the value updateProblemIndex already
            // stored for this mode.
            problemIndex = 0;
            storeScore();
            showStatPopup();
        }
    }


    /**
     * Advances the in-memory index by one and persists it for the current mode, but stores 0
     * instead once the round is complete. Example: index 14 becomes 15 in memory while 0 is
     * stored, so nextProblemOrEndRound ends the round and the next session starts at the first
     * question.
     */
    private void updateProblemIndex() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        problemIndex = problemIndex + 1;

        if (method.equals(getString(R.string.method_addition))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_addition), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_addition), problemIndex);
            }

        } else if (method.equals(getString(R.string.method_subtraction))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_subtraction), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_subtraction), problemIndex);
            }

        } else if (method.equals(getString(R.string.method_multiplication))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_multiplication), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_multiplication), problemIndex);
            }
        } else if (method.equals(getString(R.string.method_division))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_division), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_division), problemIndex);
            }
        } else if (method.equals(getString(R.string.method_mix))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_mix), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_mix), problemIndex);
            }
        } else if (method.equals(getString(R.string.method_square))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_square), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_square), problemIndex);
            }
        } else if (method.equals(getString(R.string.method_square_root))) {
            if (problemIndex >= 15) { // Reset at the end
                editor.putInt(getString(R.string.problem_index_square_root), 0);
            } else { // Update index
                editor.putInt(getString(R.string.problem_index_square_root), problemIndex);
            }
        }
        // commit writes synchronously, so the stored index is current before the next question is
        // loaded from it.
        editor.commit();
    }

    private void showStatPopup(){
        CustomDialogClass cdd=new CustomDialogClass(GamePlayActivity.this);
        // The dialog's window background is made transparent, leaving only its layout visible.
        cdd.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        cdd.show();
    }

    /**
     * Returns all four options to the white background after green or red feedback.
     */
    private void reset() {
        option0.setBackgroundResource(R.drawable.bg_rounded_corners_white);
        option1.setBackgroundResource(R.drawable.bg_rounded_corners_white);
        option2.setBackgroundResource(R.drawable.bg_rounded_corners_white);
        option3.setBackgroundResource(R.drawable.bg_rounded_corners_white);
    }

    /**
     * Starts a new 45-second countdown that ticks once per second. It overwrites the timer field
     * without stopping the old countdown, so callers cancel any running one first.
     */
    public void timer() {
        final TextView timeLeft = findViewById(R.id.timeLeft);

        // The previous countdown's players are released before this one's are made.
        if (mPlayerAlert != null) {
            mPlayerAlert.release();
            mPlayerAlertFinish.release();
        }
        mPlayerAlert = MediaPlayer.create(GamePlayActivity.this, R.raw.alert);
        mPlayerAlertFinish = MediaPlayer.create(GamePlayActivity.this, R.raw.alert_finish);

        timer = new CountDownTimer(45000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 5600 ms left reads as 5 seconds.
                long secondsLeft = millisUntilFinished / 1000;

                // The alert sounds on ticks reading 2 to 6 seconds and the finish sound on ticks
                // reading 1 or 0; a sound still playing is stopped before it starts again.
                if (secondsLeft <= 6 && secondsLeft > 1) {
                    if (mPlayerAlert.isPlaying()) {
                        mPlayerAlert.stop();
                    }
                    mPlayerAlert.start();
                }

                if (secondsLeft <= 1) {
                    if (mPlayerAlertFinish.isPlaying()) {
                        mPlayerAlertFinish.stop();
                    }
                    mPlayerAlertFinish.start();
                }

                timeLeft.setText("Time: " + secondsLeft);
            }

            // A timeout counts as unanswered, leaves the score unchanged and moves on at once,
            // without the one-second feedback delay used after a tap.
            @Override
            public void onFinish() {
                timeLeft.setText("Time: 0");
                notAnsweredCount = notAnsweredCount + 1;
                reset();
                updateProblemIndex();
                nextProblemOrEndRound();
            }
        }.start();
    }

    /**
     * Overwrites the last round's stats under keys shared by all modes, then raises the current
     * mode's best only when this score is strictly higher; a negative or equal score leaves the
     * best unchanged.
     */
    public void storeScore() {
        // Storing current stats and highest score
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putInt(getString(R.string.current_score), score);
        editor.putInt(getString(R.string.correct_answer_count), correctAnswerCount);
        editor.putInt(getString(R.string.wrong_answer_count), wrongAnswerCount);
        editor.putInt(getString(R.string.un_answered_count), notAnsweredCount);

        int highestScore;

        if (method.equals(getString(R.string.method_addition))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_addition), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_addition), score);
            }
        } else if (method.equals(getString(R.string.method_subtraction))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_subtraction), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_subtraction), score);
            }
        } else if (method.equals(getString(R.string.method_multiplication))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_multiplication), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_multiplication), score);
            }
        } else if (method.equals(getString(R.string.method_division))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_division), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_division), score);
            }
        } else if (method.equals(getString(R.string.method_mix))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_mix), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_mix), score);
            }
        } else if (method.equals(getString(R.string.method_square))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_square), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_square), score);
            }
        } else if (method.equals(getString(R.string.method_square_root))) {
            highestScore = sharedPref.getInt(getString(R.string.highest_score_square_root), 0);

            if (score > highestScore) {
                editor.putInt(getString(R.string.highest_score_square_root), score);
            }
        }
        editor.commit();
    }

    public void Share(View view) {
        // Builds a plain-text message holding the current score and lets the user pick the target
        // app from a chooser.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "Math Games 2.0\n\n" +
                "I have just scored " + score + " in Math Games. Come and check if you can beat my score..\n\n" +
                "Install and Play.\n\n" +
                "Play Store Link: https://play.google.com/store/apps/details?id=com.torrinia.mathgames20";
        String shareSubject = "Math Games 2.0";
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "Share Via"));
    }

    public void GoToHome(View view){
       goToMenu();
    }

    @Override
    public void onBackPressed() {
        goToMenu();
    }

    /**
     * Shared by the home button and the back key. The countdown is cancelled so onFinish cannot
     * fire after the activity finishes, then the menu starts and an interstitial is shown if one
     * is loaded.
     */
    private void goToMenu(){
        timer.cancel();
        Intent intent = new Intent(GamePlayActivity.this, MenuActivity.class);
        startActivity(intent);
        finish();
        showAd();
    }

    @Override
    protected void onPause() {
        // The countdown does not run while the activity is in the background.
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The question is rebuilt from the stored index with a full 45-second countdown, so a
        // pause restarts the clock; score and counters stay in memory.
        timer.cancel();
        populateProblemAndStat();
        super.onResume();
    }

    private void showAd() {
        // Ads are set up only after the delayed initialization
        if (mInterstitialAd == null) {
            return;
        }
        // If no ad is loaded yet, a load is requested instead, so a later exit may have one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            requestNewInterstitial();
        }
    }

    /**
     * Needs mInterstitialAd to exist; it is called only from the delayed setup, the close listener
     * and showAd after its null check.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
