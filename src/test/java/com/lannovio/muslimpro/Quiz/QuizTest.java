package com.lannovio.muslimpro.Quiz;

import static com.lannovio.muslimpro.Dua.DuaScreensTest.start;
import static com.lannovio.muslimpro.Dua.DuaScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lannovio.muslimpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    static void answer(Quran quiz, boolean right) {
        int key = Integer.parseInt(quiz.items[quiz.index].split("\\|")[4]) - 1;
        int[] ids = {R.id.quiz_choice1, R.id.quiz_choice2, R.id.quiz_choice3};
        quiz.findViewById(ids[right ? key : (key + 1) % 3]).performClick();
    }

    static Activity fromScreen(int button) throws Exception {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ((EditText) screen.findViewById(R.id.editName)).setText("Amina");
        screen.findViewById(button).performClick();
        return start(screen);
    }

    @Test
    public void quranQuizFromScreenToResultThenReset() throws Exception {
        Quran quiz = (Quran) fromScreen(R.id.Quran1);
        assertEquals("Assalamu alaikum, Amina!", text(quiz, R.id.quiz_name));
        assertEquals("How many surahs are in the Quran?", text(quiz, R.id.quiz_question));
        for (int i = 0; i < 5; i++) answer(quiz, i % 2 == 0);
        Activity result = start(quiz);
        assertEquals("Correct answers: 3\n", text(result, R.id.tvres));
        assertEquals("Wrong Answers: 2\n", text(result, R.id.tvres2));
        assertEquals("Coins Rewarded:: 6", text(result, R.id.tvres3));
        assertEquals(0, Quran.A + Quran.B);
        result.findViewById(R.id.btnRestart).performClick();
        assertEquals(Screen.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void didYouKnowShowsNameAndFacts() throws Exception {
        Activity facts = fromScreen(R.id.did1);
        assertEquals("Assalamu alaikum, Amina!", text(facts, R.id.quiz_name));
        assertEquals(5, ((ListView) facts.findViewById(R.id.quiz_facts)).getCount());
    }

    @Test
    public void eachQuizAsksItsOwnAndCountsOnceInTheSharedCounters() {
        Object[][] quizzes = {{Hadith.class, "Who compiled Sahih al-Bukhari?"},
                {History.class, "In which city was the Prophet Muhammad born?"},
                {QuestionsActivity.class, "How many daily prayers are obligatory?"}};
        Quran.A = Quran.B = 0;
        for (Object[] q : quizzes) {
            @SuppressWarnings("unchecked")
            Quran quiz = Robolectric.buildActivity((Class<? extends Quran>) q[0], new Intent().putExtra("myname", "x")).setup().get();
            assertEquals(q[1], text(quiz, R.id.quiz_question));
            answer(quiz, true);
            assertEquals(1, Quran.A);
            answer(quiz, false);
            assertEquals(1, Quran.B);
            Quran.A = Quran.B = 0;
        }
    }
}
