/*
 * Drives the quiz screens opened from home card9. Each test types a name, taps a quiz button, and
 * answers using a table of right answers keyed by the question text on screen. The tests check the
 * greeting, the first question, the counts and coins on the result screen, Restart, the Did You
 * Know facts list, and that the static correct and wrong counters on Quran start from zero for
 * each quiz.
 */
package com.lannovio.muslimpro.Quiz;

import static com.lannovio.muslimpro.HomeScreenTest.fromCard;
import static com.lannovio.muslimpro.HomeScreenTest.next;
import static com.lannovio.muslimpro.HomeScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lannovio.muslimpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** The right answer of each question the tests answer. */
    static final Map<String, String> RIGHT = new HashMap<>();

    static {
        // Questions and answers alternate in one flat array; the length must stay even or pairs[i
        // + 1] throws.
        String[] pairs = {"How many surahs are in the Quran?", "114",
                "Which surah is called the Mother of the Book?", "Al-Fatihah",
                "Which is the longest surah of the Quran?", "Al-Baqarah",
                "In which month was the Quran first revealed?", "Ramadan",
                "Which surah does not begin with Bismillah?", "At-Tawbah",
                "Who compiled Sahih al-Bukhari?", "Muhammad ibn Ismail",
                "Who compiled Sahih Muslim?", "Muslim ibn al-Hajjaj",
                "In which city was the Prophet Muhammad born?", "Makkah",
                "How many daily prayers are obligatory?", "5"};
        for (int i = 0; i < pairs.length; i += 2) {
            RIGHT.put(pairs[i], pairs[i + 1]);
        }
    }

    /** Taps the right choice, or the first wrong one. */
    static void answer(Quran quiz, boolean right) {
        // The key is null when the shown question is not in the table. A right answer then clicks
        // nothing, and a wrong one clicks the first choice.
        String key = RIGHT.get(text(quiz, R.id.quiz_question));
        for (Button choice : quiz.choices) {
            // Matching against the boolean picks the choice equal to the key when right is true
            // and the first one that differs when false; returning after the click makes each call
            // answer exactly once.
            if (choice.getText().toString().equals(key) == right) {
                choice.performClick();
                return;
            }
        }
    }

    /**
     * Opens the quiz screen from card9, enters "Amina", taps the given button and returns the
     * activity that tap started.
     */
    static Activity fromScreen(int button) throws Exception {
        Activity screen = fromCard(R.id.card9);
        ((EditText) screen.findViewById(R.id.editName)).setText("Amina");
        screen.findViewById(button).performClick();
        return next(screen);
    }

    @Test
    public void quranQuizFromScreenToResultThenReset() throws Exception {
        Quran quiz = (Quran) fromScreen(R.id.Quran1);
        assertEquals("Assalamu alaikum, Amina!", text(quiz, R.id.quiz_name));
        assertEquals("How many surahs are in the Quran?", text(quiz, R.id.quiz_question));
        // i % 2 == 0 for i = 0..4 answers right at 0, 2 and 4 and wrong at 1 and 3, giving 3 right
        // and 2 wrong; 6 coins means 2 per right answer.
        for (int i = 0; i < 5; i++) answer(quiz, i % 2 == 0);
        Activity result = next(quiz);
        assertEquals("Correct answers: 3\n", text(result, R.id.tvres));
        assertEquals("Wrong Answers: 2\n", text(result, R.id.tvres2));
        assertEquals("Coins Rewarded:: 6", text(result, R.id.tvres3));
        result.findViewById(R.id.btnRestart).performClick();
        // Restart must open Screen, the name-entry screen, again.
        assertEquals(Screen.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void didYouKnowShowsNameAndFacts() throws Exception {
        Activity facts = fromScreen(R.id.did1);
        assertEquals("Assalamu alaikum, Amina!", text(facts, R.id.quiz_name));
        assertEquals(5, ((ListView) facts.findViewById(R.id.quiz_facts)).getCount());
    }

    @Test
    public void eachQuizAsksItsOwnAndCountsFromZero() throws Exception {
        Quran hadith = (Quran) fromScreen(R.id.Hadith);
        assertEquals("Who compiled Sahih al-Bukhari?", text(hadith, R.id.quiz_question));
        answer(hadith, true);
        answer(hadith, false);
        // The counters are static fields on Quran, so they can be read without a reference to the
        // running quiz.
        assertEquals("1 1", Quran.correctCount + " " + Quran.wrongCount);
        // the Hadith quiz is left with Back: the next one counts from 0
        Object[][] quizzes = {{R.id.History, "In which city was the Prophet Muhammad born?"},
                {R.id.Home, "How many daily prayers are obligatory?"}};
        // Each entry pairs a quiz button with its first question. "1 0" after one right answer
        // fails if the Hadith quiz's "1 1" carried over.
        for (Object[] q : quizzes) {
            Quran quiz = (Quran) fromScreen((int) q[0]);
            assertEquals(q[1], text(quiz, R.id.quiz_question));
            answer(quiz, true);
            assertEquals("1 0", Quran.correctCount + " " + Quran.wrongCount);
        }
    }
}
