/*
 * The base quiz, run on the general question array, which is set before onCreate reads it.
 */
package com.lannovio.muslimpro.Quiz;

import com.lannovio.muslimpro.R;

public class QuestionsActivity extends Quran {
    {
        questions = R.array.quiz_general;
    }
}
