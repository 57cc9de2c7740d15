/*
 * Drives the quiz part of the app, opened from tab 3 of the home screen, through sign-in,
 * answering questions, results and past attempts, and checks what each screen shows. Tests that
 * change the shared service.store seed or quiz data put the old values back in finally blocks, so
 * later tests see the defaults. The helpers build on each other: quizCheck waits for the sign-in
 * screen to settle, mockQuiz signs in offline with a name and number, firstQuiz starts the first
 * listed quiz, and answer picks an option by its text. Failure cases wrap steps in answering(...)
 * for replies that do not parse, or in stopped() for no connection, inside try-with-resources so
 * normal replies come back afterwards.
 */
package com.brarino;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarino.activity.ActivityHomeScreen;
import com.brarino.activity.ActivityQuizResultDetail;
import com.brarino.activity.QuizActivity;
import com.brarino.activity.QuizAllDetailsResultActivity;
import com.brarino.activity.QuizCheckActivity;
import com.brarino.activity.QuizQuestionListActivity;
import com.brarino.activity.ResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends StandInTest {

    private static QuizCheckActivity quizCheck() {
        ActivityHomeScreen home = home();
        tab(home, 3);
        QuizCheckActivity check = next(home, QuizCheckActivity.class);
        // Both sign-in blocks must be visible here, so callers depend on the seed's default
        // values.
        waitFor(() -> check.findViewById(R.id.ll_Mock).getVisibility() == View.VISIBLE
                && check.findViewById(R.id.ll_Online).getVisibility() == View.VISIBLE);
        // The forced-logout check runs next; the user waits for its progress dialog to go.
        waitFor(() -> !dialog().isShowing());
        return check;
    }

    /** Signs in to the mock quizzes as a new quiz user and opens the quiz home. */
    private static QuizActivity mockQuiz(String number) {
        QuizCheckActivity check = quizCheck();
        click(check, R.id.btn_Offline);
        write(R.id.fetName, "Quiz Taker");
        write(R.id.fetMobile, number);
        press(R.id.txt_submit);
        // The quiz home is the activity started from the sign-in screen.
        return next(check, QuizActivity.class);
    }

    /** Signs in to the mock quizzes as a new quiz user and starts the first quiz. */
    private static QuizQuestionListActivity firstQuiz() {
        QuizActivity home = mockQuiz(newMobile());
        // Starts the quiz in row 0 of the list.
        item((RecyclerView) home.findViewById(R.id.saintrecyclerView), 0).findViewById(R.id.btn_start).performClick();
        return next(home, QuizQuestionListActivity.class);
    }

    private static String question(QuizQuestionListActivity quiz) {
        return ((TextView) quiz.findViewById(R.id.tv_question)).getText().toString();
    }

    /** Chooses the option with this text and presses Next. */
    private static void answer(final QuizQuestionListActivity quiz, String option) {
        // Next is disabled until the question is ready. If no option's text matches, nothing is
        // checked and Next is still pressed.
        waitFor(() -> quiz.findViewById(R.id.btn_Next).isEnabled());
        for (int id : new int[]{R.id.rb_option1, R.id.rb_option2, R.id.rb_option3, R.id.rb_option4}) {
            RadioButton button = quiz.findViewById(id);
            // The match is exact and case-sensitive, so "7" does not select an option reading
            // "Seven".
            if (button.getText().toString().equals(option)) {
                button.setChecked(true);
            }
        }
        click(quiz, R.id.btn_Next);
    }

    @Test
    public void anOldVersionIsSentToTheStore() throws Exception {
        String current = service.store.seed.getString("AppVersion");
        // A version different from the installed one makes opening the quiz tab start an
        // ACTION_VIEW intent and show a toast naming that version. The old value is restored in
        // finally.
        service.store.seed.put("AppVersion", "9.9.9");
        try {
            ActivityHomeScreen home = home();
            tab(home, 3);
            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
            assertTrue(toast().contains("9.9.9"));
        } finally {
            service.store.seed.put("AppVersion", current);
        }
    }

    @Test
    public void theServiceShowsOneBlockAndDropsALogin() throws Exception {
        // With ActiveTest "2" and AppLogout "1", the test expects the Mock block hidden, the
        // Online block shown, the offline login cleared and the online login kept. Both are reset
        // to "0" afterwards.
        service.store.seed.put("ActiveTest", "2");
        service.store.seed.put("AppLogout", "1");
        try {
            final com.brarino.utils.SessionManager session = new com.brarino.utils.SessionManager(context());
            // Both logins are set first, so the test can see which one the logout clears.
            session.setQuizOfflineLogin(true);
            session.setQuizOnlineLogin(true);
            ActivityHomeScreen home = home();
            tab(home, 3);
            QuizCheckActivity check = next(home, QuizCheckActivity.class);
            waitFor(() -> !session.getQuizOfflineLogin());
            assertEquals(View.GONE, check.findViewById(R.id.ll_Mock).getVisibility());
            assertEquals(View.VISIBLE, check.findViewById(R.id.ll_Online).getVisibility());
            assertTrue(session.getQuizOnlineLogin());
        } finally {
            service.store.seed.put("ActiveTest", "0");
            service.store.seed.put("AppLogout", "0");
        }
    }

    @Test
    public void onlineExamSignInNeedsAKnownEnrolmentNumber() throws Exception {
        final QuizCheckActivity check = quizCheck();
        click(check, R.id.btn_Online);
        // EN9999 is refused with a message. EN1001 is then accepted and opens a confirmation
        // dialog that shows the student's name.
        write(R.id.fetMobile, "EN9999");
        press(R.id.txt_submit);
        waitFor(() -> screen(check).contains("Invalid enrolment number"));
        click(check, R.id.btn_Online);
        write(R.id.fetMobile, "EN1001");
        press(R.id.txt_submit);
        // The null checks guard against reading the dialog before the one showing tv_mob has
        // appeared.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.tv_mob) != null && dialog().isShowing());
        assertTrue(((TextView) dialog().findViewById(R.id.tv_name)).getText().toString().contains("Online Student"));
        press(R.id.txt_submit);
        QuizActivity quiz = next(check, QuizActivity.class);
        RecyclerView upcoming = quiz.findViewById(R.id.saintrecyclerView);
        View row = item(upcoming, 0);
        assertTrue(text(row).contains("Online Exam"));
        // Starting the exam registers the start, then asks the student to confirm who they are.
        row.findViewById(R.id.btn_start).performClick();
        // Pressing submit confirms the identity, and the exam's first question must load.
        press(R.id.submit);
        final QuizQuestionListActivity exam = next(quiz, QuizQuestionListActivity.class);
        waitFor(() -> question(exam).contains("2 + 2"));
        // A start the service does not confirm opens nothing; a lost connection lets go.
        try (AutoCloseable broken = answering("[]")) {
            row.findViewById(R.id.btn_start).performClick();
            waitFor(() -> "Something went wrong!".equals(toast()));
        }
        assertNull(shadowOf(quiz).peekNextStartedActivity());
        assertFalse(dialog().isShowing());
        try (AutoCloseable down = stopped()) {
            row.findViewById(R.id.btn_start).performClick();
            // With no connection, the test requires only that the progress dialog goes.
            waitFor(() -> !dialog().isShowing());
        }
    }

    @Test
    public void aQuizTakenWithKnownAnswersShowsTheirScore() throws Exception {
        String number = newMobile();
        QuizActivity home = mockQuiz(number);
        RecyclerView upcoming = home.findViewById(R.id.saintrecyclerView);
        View row = item(upcoming, 0);
        // The first upcoming row for a fresh number is the General Knowledge quiz.
        assertTrue(text(row).contains("General Knowledge"));
        row.findViewById(R.id.btn_start).performClick();
        final QuizQuestionListActivity quiz = next(home, QuizQuestionListActivity.class);
        waitFor(() -> question(quiz).contains("days are in a week"));
        // The question clock runs beside the test clock.
        waitFor(() -> ((TextView) quiz.findViewById(R.id.tv_q_timmer)).getText().length() > 0);
        answer(quiz, "7");
        waitFor(() -> question(quiz).contains("Which is a colour"));
        // Minutes are still left on the clock, so the last-minute warning must not have shown.
        assertFalse("no last-minute warning with minutes left", String.valueOf(toast()).contains("Last 1 Minute"));
        click(quiz, R.id.btn_Skip);
        waitFor(() -> question(quiz).contains("Water freezes"));
        answer(quiz, "50");
        // The skipped question comes back before the end.
        waitFor(() -> question(quiz).contains("Which is a colour"));
        answer(quiz, "Blue");
        // tvButtonSecond is the button that leads on to the result screen once the last question
        // is answered.
        press(R.id.tvButtonSecond);
        final ResultActivity result = next(quiz, ResultActivity.class);
        // The quiz has three questions worth six marks in all. The right answers 7 and Blue, plus
        // 50 where 0 is right, give 4 of 6, with all three attempted.
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_ObtainedMarks)).getText().toString().equals("4"));
        assertEquals("6", ((TextView) result.findViewById(R.id.tv_TotalMarks)).getText().toString());
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_AttemptedQue)).getText().toString());

        // Each question's result.
        click(result, R.id.btn_Done);
        final ActivityQuizResultDetail detail = next(result, ActivityQuizResultDetail.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.QuizMark)).getText().toString().equals("Total Marks :4/6"));
        String rows = text(detail.findViewById(R.id.rv_recycler));
        assertTrue(rows, rows.contains("Your answer : 50") && rows.contains("Correct answer : 0"));
    }

    @Test
    public void endTestScoresTheAnswersSoFar() throws Exception {
        // An option whose text is the word null is an ordinary option.
        org.json.JSONObject colour = service.store.quizzes.get(0).getJSONArray("Questions").getJSONObject(1);
        // Option4 of the second question becomes "Null" before firstQuiz loads the questions. It
        // is set back to "Seven" once that question is on screen.
        colour.put("Option4", "Null");
        final QuizQuestionListActivity quiz = firstQuiz();
        try {
            // "5" is a wrong answer, so no marks are earned before the test ends.
            answer(quiz, "5");
            waitFor(() -> question(quiz).contains("Which is a colour"));
        } finally {
            colour.put("Option4", "Seven");
        }
        // Ended on the last question, with a skipped one still to come back, and nothing chosen.
        waitFor(() -> quiz.findViewById(R.id.btn_Skip).isEnabled());
        click(quiz, R.id.btn_Skip);
        waitFor(() -> question(quiz).contains("Water freezes"));
        waitFor(() -> quiz.findViewById(R.id.btn_end_quiz).isEnabled());
        // Ending the test asks for confirmation twice before the result screen opens.
        click(quiz, R.id.btn_end_quiz);
        press(R.id.tvButtonSecond);
        press(R.id.tvButtonSecond);
        final ResultActivity result = next(quiz, ResultActivity.class);
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_ObtainedMarks)).getText().toString().equals("0"));
        // Two are skipped: the colour question, and the water question left without a choice.
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_SkippedQue)).getText().toString());
        // No marks: the sad panel alone.
        assertEquals(View.GONE, result.findViewById(R.id.ll_good).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_sad).getVisibility());
    }

    @Test
    public void theClockRunningOutOnTheLastQuestionEndsTheTest() throws Exception {
        final QuizQuestionListActivity quiz = firstQuiz();
        answer(quiz, "7");
        waitFor(() -> question(quiz).contains("Which is a colour") && quiz.findViewById(R.id.btn_Skip).isEnabled());
        click(quiz, R.id.btn_Skip);
        waitFor(() -> question(quiz).contains("Water freezes"));
        // Lets five minutes pass on the test clock while the last question shows, so the time runs
        // out and the end dialog appears.
        idle(5 * 60 * 1000);
        press(R.id.tvButtonSecond);
        next(quiz, ResultActivity.class);
    }

    /** Runs the step, then waits for the progress dialog it shows to go. */
    private static void endsItsProgress(Runnable step) {
        // Counts the dialogs already shown, so the wait needs a new dialog to appear and then
        // close. Without the count, an earlier dialog that is already hidden would end the wait at
        // once.
        final int shown = ShadowDialog.getShownDialogs().size();
        step.run();
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown && !dialog().isShowing());
    }

    @Test
    public void quizListsAndResultsEndTheirProgressOnBrokenReplies() throws Exception {
        final QuizActivity home = mockQuiz(newMobile());
        // Built once as the extras for attempt 0 of quiz 1. Later launches use a copy, so the
        // extra added for the attempts screen does not change this intent.
        final Intent result = new Intent(context(), ResultActivity.class).putExtra("Flow", "0")
                .putExtra("QuizId", "1").putExtra("AttemptId", "0").putExtra("QuizName", "General Knowledge");
        // Replies that are not XML.
        try (AutoCloseable broken = answering("<")) {
            endsItsProgress(() -> click(home, R.id.tv_earlier));
            endsItsProgress(() -> click(home, R.id.tv_upcoming));
            // A result that does not parse says so.
            org.robolectric.shadows.ShadowToast.reset();
            endsItsProgress(() -> launch(ResultActivity.class, result));
            assertEquals("Something went wrong!", toast());
            org.robolectric.shadows.ShadowToast.reset();
            endsItsProgress(() -> launch(ActivityQuizResultDetail.class, new Intent(result)));
            assertEquals("Something went wrong!", toast());
        }
        // A summary, and a list of attempt dates, with no entry.
        try (AutoCloseable broken = answering("[]")) {
            launch(ResultActivity.class, result);
            waitFor(() -> "Something went wrong!".equals(toast()));
            org.robolectric.shadows.ShadowToast.reset();
            // The attempts screen, given an empty list of dates, must also report the failure.
            launch(QuizAllDetailsResultActivity.class, new Intent(result).putExtra("IsDetailResult", "true"));
            waitFor(() -> "Something went wrong!".equals(toast()));
        }
    }

    @Test
    public void aLostConnectionMidQuizStopsAtTheRetryDialog() throws Exception {
        final QuizQuestionListActivity quiz = firstQuiz();
        waitFor(() -> question(quiz).contains("days are in a week"));
        try (AutoCloseable down = stopped()) {
            answer(quiz, "7");
            // With the service stopped, Next comes back enabled once the request fails.
            waitFor(() -> quiz.findViewById(R.id.btn_Next).isEnabled());
            idle(500);
            int shown = ShadowDialog.getShownDialogs().size();
            settle();
            // No new dialogs after settling means the failed request is not retried on its own;
            // only the retry dialog stays shown.
            assertEquals("no further requests", shown, ShadowDialog.getShownDialogs().size());
            assertTrue(dialog().findViewById(R.id.btn_retry) != null && dialog().isShowing());
        }
        // Back online, the same answer goes through.
        answer(quiz, "7");
        waitFor(() -> question(quiz).contains("Which is a colour"));
    }

    @Test
    public void quizSignInRepliesThatFailEndInAMessage() throws Exception {
        // A first reply that does not parse.
        try (AutoCloseable broken = answering("[]")) {
            // Launching the sign-in screen directly makes its first request meet the "[]" reply.
            final QuizCheckActivity check = launch(QuizCheckActivity.class, new Intent());
            waitFor(() -> screen(check).contains("Something went wrong!") && !dialog().isShowing());
        }
        // A registration reply that does not parse, after replies that succeeded.
        final QuizCheckActivity check = quizCheck();
        try (AutoCloseable broken = answering("[]")) {
            click(check, R.id.btn_Offline);
            write(R.id.fetName, "Quiz Taker");
            write(R.id.fetMobile, newMobile());
            press(R.id.txt_submit);
            waitFor(() -> !dialog().isShowing());
        }
        // A failed registration starts no activity and does not record an offline login.
        assertNull(shadowOf(check).peekNextStartedActivity());
        assertFalse(new com.brarino.utils.SessionManager(context()).getQuizOfflineLogin());
        // No connection: the progress dialog goes.
        try (AutoCloseable down = stopped()) {
            click(check, R.id.btn_Online);
            write(R.id.fetMobile, "EN1001");
            press(R.id.txt_submit);
            waitFor(() -> !dialog().isShowing());
        }
    }

    @Test
    public void earlierQuizzesOpenEachAttemptsResult() {
        String number = newMobile();
        QuizActivity home = mockQuiz(number);
        item((RecyclerView) home.findViewById(R.id.saintrecyclerView), 0).findViewById(R.id.btn_start).performClick();
        final QuizQuestionListActivity quiz = next(home, QuizQuestionListActivity.class);
        answer(quiz, "7");
        waitFor(() -> question(quiz).contains("Which is a colour"));
        answer(quiz, "Table");
        waitFor(() -> question(quiz).contains("Water freezes"));
        // The answers 7, Table and 0 give one wrong answer of three, which leads to the same 4
        // marks checked on the result screen below.
        answer(quiz, "0");
        press(R.id.tvButtonSecond);
        next(quiz, ResultActivity.class);

        click(home, R.id.tv_earlier);
        // A short idle lets the earlier list fill before row 0 is read.
        idle(10);
        RecyclerView earlier = home.findViewById(R.id.oldQuizRecyclerView);
        View row = item(earlier, 0);
        assertTrue(text(row).contains("General Knowledge"));
        row.findViewById(R.id.tv_view_result).performClick();
        final QuizAllDetailsResultActivity attempts = next(home, QuizAllDetailsResultActivity.class);
        final Spinner dates = attempts.findViewById(R.id.sp_payment_type);
        // A fresh number has taken the quiz once, so the spinner holds exactly one attempt date.
        waitFor(() -> dates.getAdapter() != null && dates.getAdapter().getCount() == 1);
        click(attempts, R.id.btn_Result);
        final ResultActivity result = next(attempts, ResultActivity.class);
        waitFor(() -> ((TextView) result.findViewById(R.id.tv_ObtainedMarks)).getText().toString().equals("4"));

        // Quiz log out from the result screen.
        click(result, R.id.img_logout);
        // Confirming the logout returns to the quiz sign-in screen.
        press(R.id.btnOk);
        next(result, QuizCheckActivity.class);
    }
}
