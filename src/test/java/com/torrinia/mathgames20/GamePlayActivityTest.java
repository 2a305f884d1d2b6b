/*
 * Drives GamePlayActivity under Robolectric the way a player would. Each test opens the game from
 * a MenuActivity mode method, taps options, and moves the paused main looper clock forward so the
 * one-second feedback, the countdown and the ad loads run. Helpers read the screen back, and solve
 * works out each question's result from its text, so answers are checked apart from the game's own
 * index. Activity preferences carry saved question indexes and best scores from one game instance
 * to the next within a test, and the resume and highest-score checks depend on that.
 */
package com.torrinia.mathgames20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    @Before
    public void registerMedia() {
        // Gives every data source a 200 ms clip with no preparation delay, so each sound the game
        // opens has media info for the shadow player to use.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Opens the game as the menu's own mode method starts it. */
    private static GamePlayActivity start(Consumer<MenuActivity> mode) {
        // setupActivity creates, starts and resumes the menu, so the mode method below runs on a
        // live activity.
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // The mode method is called with a null view, as no click reaches it here.
        mode.accept(menu);
        // The game is built from the exact intent the menu started, so it gets the same method
        // extra a real tap would send.
        return Robolectric.buildActivity(GamePlayActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().get();
    }

    private static void idle(long millis) {
        // The main looper is paused under Robolectric, so posted and delayed tasks run only when
        // this moves its clock forward by the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(GamePlayActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static TextView option(GamePlayActivity game, int index) {
        // Maps 0 to 3 onto the four option views; any other index throws
        // ArrayIndexOutOfBoundsException.
        return game.findViewById(new int[] {R.id.option0, R.id.option1, R.id.option2, R.id.option3}[index]);
    }

    /** The result of a question as shown: "a + b", "a - b", "a x b", "a ÷ b", "a²" or "√a". */
    static int solve(String question) {
        // The square root is cut to an int, e.g. "√49" gives 7.
        if (question.startsWith("\u221A")) {
            return (int) Math.sqrt(Integer.parseInt(question.substring(1)));
        }
        // For example "12²" parses 12 and gives 144.
        if (question.endsWith("²")) {
            int a = Integer.parseInt(question.substring(0, question.length() - 1));
            return a * a;
        }
        // Splits on single spaces, so "7 ÷ 2" gives {"7", "÷", "2"}. Division is integer division
        // (3 here), and subtraction may come out negative.
        String[] parts = question.split(" ");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+": return a + b;
            case "-": return a - b;
            case "x": return a * b;
            case "\u00F7": return a / b;
            // An operator outside the four cases fails the test, naming the question.
            default: throw new AssertionError(question);
        }
    }

    /**
     * Finds the right option by its text rather than through correctAnswerIndex, so the game's own
     * index is checked against an independent answer. The first matching option wins.
     */
    private static int answerIndex(GamePlayActivity game) {
        int answer = solve(text(game, R.id.question));
        for (int i = 0; i < 4; i++) {
            if (option(game, i).getText().toString().equals(String.valueOf(answer))) {
                return i;
            }
        }
        throw new AssertionError("no option holds " + answer);
    }

    /** Taps the right option, or a wrong one, and waits the second before the next question. */
    private static void answer(GamePlayActivity game, boolean right) {
        // A wrong tap takes the next index round the ring, e.g. correct index 3 taps option 0.
        int index = right ? game.correctAnswerIndex : (game.correctAnswerIndex + 1) % 4;
        option(game, index).performClick();
        // Waits out the one-second feedback so the next question is on screen before the next
        // call.
        idle(1000);
    }

    private static int drawable(View view) {
        // Returns the drawable resource the background was loaded from, so the test can compare it
        // with R.drawable ids for white, green and red.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static SharedPreferences prefs(GamePlayActivity game) {
        // getPreferences is private to the activity class, so every GamePlayActivity instance in a
        // test reads the same saved values.
        return game.getPreferences(Context.MODE_PRIVATE);
    }

    @Test
    public void eachModeServesItsFirstQuestion() {
        // Each row pairs a menu mode method with text its first question must contain. Mix uses
        // "", which any question contains.
        Object[][] modes = {
                {(Consumer<MenuActivity>) m -> m.Addition(null), " + "},
                {(Consumer<MenuActivity>) m -> m.Subtraction(null), " - "},
                {(Consumer<MenuActivity>) m -> m.Multiplication(null), " x "},
                {(Consumer<MenuActivity>) m -> m.Division(null), " \u00F7 "},
                {(Consumer<MenuActivity>) m -> m.Mix(null), ""},
                {(Consumer<MenuActivity>) m -> m.Square(null), "²"},
                {(Consumer<MenuActivity>) m -> m.SquareRoot(null), "\u221A"}};
        for (Object[] mode : modes) {
            // The array holds Objects, so the stored lambda is cast back to its type, and the cast
            // is unchecked.
            @SuppressWarnings("unchecked")
            GamePlayActivity game = start((Consumer<MenuActivity>) mode[0]);

            String question = text(game, R.id.question);
            assertTrue(question, question.contains((String) mode[1]));
            assertEquals("1/15", text(game, R.id.problemCount));
            assertEquals("Score: 0", text(game, R.id.score));
            assertEquals("Highest Score: N/A", text(game, R.id.HighestScore));
            // The option at correctAnswerIndex must show the value solve works out from the
            // question text.
            assertEquals(String.valueOf(solve(question)), option(game, game.correctAnswerIndex).getText().toString());
            assertEquals("Time: 44", text(game, R.id.timeLeft));
        }
    }

    @Test
    public void rightAndWrongAnswersScoreColourAndMoveOn() {
        // Subtraction is used so the stored question index can be read under its own preference
        // key below.
        GamePlayActivity game = start(m -> m.Subtraction(null));
        int right = answerIndex(game);

        // The second tap lands inside the feedback second; the score of 100 after it shows only
        // the first tap counted.
        option(game, right).performClick();
        // A second tap during the one-second feedback counts for nothing.
        option(game, (right + 1) % 4).performClick();
        assertEquals(R.drawable.bg_rounded_corners_green, drawable(option(game, right)));
        idle(1000);
        assertEquals("Score: 100", text(game, R.id.score));
        assertEquals("2/15", text(game, R.id.problemCount));
        assertEquals(1, prefs(game).getInt(game.getString(R.string.problem_index_subtraction), 0));
        // After the feedback second the tapped option goes back to the white background.
        assertEquals(R.drawable.bg_rounded_corners_white, drawable(option(game, right)));

        right = answerIndex(game);
        int wrong = (right + 1) % 4;
        // A wrong tap marks itself red and also shows the right option in green.
        option(game, wrong).performClick();
        assertEquals(R.drawable.bg_rounded_corners_red, drawable(option(game, wrong)));
        assertEquals(R.drawable.bg_rounded_corners_green, drawable(option(game, right)));
        idle(1000);
        // A wrong answer takes 25, so 100 falls to 75.
        assertEquals("Score: 75", text(game, R.id.score));
    }

    @Test
    public void timeOutCountsUnansweredAndMovesOn() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of each MediaPlayer the game creates, to check later which ones were
        // released.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        GamePlayActivity game = start(m -> m.Multiplication(null));

        // After 44 s the first question is still showing; the timeout needs the 45th second.
        idle(44000);
        assertEquals("1/15", text(game, R.id.problemCount));
        idle(1000);

        assertEquals("2/15", text(game, R.id.problemCount));
        // The timed-out question counts as unanswered, not wrong.
        assertEquals(1, game.notAnsweredCount);
        // Only the running countdown's two sound players are left unreleased.
        assertEquals(2, players.stream().filter(p -> p.getState() != ShadowMediaPlayer.State.END).count());
    }

    @Test
    public void roundEndStoresTheScoreAndShowsThePopup() {
        GamePlayActivity game = start(m -> m.Division(null));
        // i % 3 == 0 marks answers 0, 3, 6, 9 and 12 wrong, giving 10 right and 5 wrong: 10 × 100
        // − 5 × 25 = 875.
        for (int i = 0; i < 15; i++) {
            answer(game, i % 3 != 0);
        }

        SharedPreferences prefs = prefs(game);
        assertEquals(1000 - 125, prefs.getInt(game.getString(R.string.current_score), 0));
        assertEquals(10, prefs.getInt(game.getString(R.string.correct_answer_count), 0));
        assertEquals(5, prefs.getInt(game.getString(R.string.wrong_answer_count), 0));
        assertEquals(875, prefs.getInt(game.getString(R.string.highest_score_division), 0));
        // The latest dialog is the end-of-round popup, cast to the app's dialog class.
        CustomDialogClass popup = (CustomDialogClass) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("Score: 875", ((TextView) popup.findViewById(R.id.popupScore)).getText().toString());
        assertEquals("Correct Answer: 10",
                ((TextView) popup.findViewById(R.id.popupCorrectAnswer)).getText().toString());
        assertEquals("Wrong Answer: 5", ((TextView) popup.findViewById(R.id.popupupWrongAnswer)).getText().toString());
        assertEquals("Unanswered: 0", ((TextView) popup.findViewById(R.id.popupUnAnswered)).getText().toString());

        // A new Division game shows the stored best and starts again at 1/15, so a finished round
        // resets the saved index.
        GamePlayActivity next = start(m -> m.Division(null));
        assertEquals("Highest Score: 875", text(next, R.id.HighestScore));
        assertEquals("1/15", text(next, R.id.problemCount));
    }

    /**
     * Fifteen right answers give a full score of 1500.
     */
    private static void playRound(GamePlayActivity game) {
        for (int i = 0; i < 15; i++) {
            answer(game, true);
        }
    }

    private static Button popupButton(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void popupStartsANewQuizOrTheMenu() {
        GamePlayActivity game = start(m -> m.Square(null));
        playRound(game);

        // The menu button starts MenuActivity but leaves the game unfinished.
        popupButton(R.id.btn_menu).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertFalse(game.isFinishing());
        // New quiz restarts the game with its own launch intent and finishes this instance.
        popupButton(R.id.btn_newQuiz).performClick();
        Intent newQuiz = shadowOf(game).getNextStartedActivity();
        assertEquals(game.getIntent(), newQuiz);
        assertTrue(game.isFinishing());

        GamePlayActivity next = Robolectric.buildActivity(GamePlayActivity.class, newQuiz).setup().get();
        // The first round's 1500 is already stored as the Square best.
        assertEquals("Highest Score: 1500", text(next, R.id.HighestScore));
        playRound(next);
        // Back on the popup also opens the menu, and this time the game finishes.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertEquals(MenuActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    @Test
    public void aModeResumesAtItsSavedQuestion() {
        GamePlayActivity game = start(m -> m.Addition(null));
        // Three answers, one of them wrong, still move the saved index to 3, so a later Addition
        // start resumes at 4/15.
        answer(game, true);
        answer(game, false);
        answer(game, true);
        game.GoToHome(null);

        assertEquals("4/15", text(start(m -> m.Addition(null)), R.id.problemCount));
        // Mix keeps its own index, so it still starts at 1/15.
        assertEquals("1/15", text(start(m -> m.Mix(null)), R.id.problemCount));
    }

    @Test
    public void shareSendsTheScoreThroughAChooser() {
        GamePlayActivity game = start(m -> m.Addition(null));
        answer(game, true);

        game.Share(null);

        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The trailing space keeps a larger score such as 1000 from also matching.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("scored 100 "));
    }

    @Test
    public void homeAndBackOpenTheMenuAndStopTheTimer() {
        // Both games leave, one by the home button and one by back, before the clock moves on.
        GamePlayActivity home = start(m -> m.Division(null));
        home.GoToHome(null);
        GamePlayActivity back = start(m -> m.Square(null));
        back.onBackPressed();
        // 60 s is longer than a full countdown, so an unchanged 1/15 and a zero unanswered count
        // show both timers stopped.
        idle(60000);

        for (GamePlayActivity game : new GamePlayActivity[] {home, back}) {
            assertEquals(MenuActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
            assertEquals("1/15", text(game, R.id.problemCount));
            assertEquals(0, game.notAnsweredCount);
        }
    }

    @Test
    public void adsLoadAfterEightSecondsAndAClosedInterstitialLoadsTheNext() {
        GamePlayActivity game = start(m -> m.Mix(null));
        View banner = game.findViewById(R.id.adViewBottom);
        // At 7 s neither ad has loaded: the banner stays hidden and no interstitial exists yet.
        idle(7000);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertNull(game.mInterstitialAd);

        // The eighth second starts both loads; the banner's post and the interstitial's load run
        // within the same idle.
        idle(1000);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(game.mInterstitialAd.isLoaded());
        // Going home shows the loaded interstitial, which clears its loaded flag and calls
        // onAdClosed.
        game.GoToHome(null);
        assertFalse(game.mInterstitialAd.isLoaded());
        // The test expects the close handler to request a new ad, whose posted load completes on
        // this zero-length idle.
        idle(0);
        assertTrue(game.mInterstitialAd.isLoaded());
    }

    @Test
    public void anUnknownMethodStillServesAdditionWithNoBest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamePlayActivity.class);
        // A method extra matching no mode must still give a question.
        intent.putExtra("method", "none");

        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();

        assertTrue(text(game, R.id.question).contains(" + "));
        assertEquals("Highest Score: N/A", text(game, R.id.HighestScore));
    }

    @Test
    public void aTimeOutOnTheLastQuestionEndsTheRound() {
        GamePlayActivity game = start(m -> m.Multiplication(null));
        // Fourteen right answers leave the last question showing at 1400.
        for (int i = 0; i < 14; i++) {
            answer(game, true);
        }

        // A timeout on the last question ends the round, with the unanswered count stored and
        // shown in the popup.
        idle(45000);

        SharedPreferences prefs = prefs(game);
        assertEquals(1400, prefs.getInt(game.getString(R.string.current_score), 0));
        assertEquals(1400, prefs.getInt(game.getString(R.string.highest_score_multiplication), 0));
        assertEquals(1, prefs.getInt(game.getString(R.string.un_answered_count), 0));
        assertEquals("Unanswered: 1",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.popupUnAnswered)).getText().toString());
        assertEquals("15/15", text(game, R.id.problemCount));
        // A further 45 s changes nothing, as the countdown stops once the round ends.
        idle(45000);
        assertEquals("15/15", text(game, R.id.problemCount));
    }
}
