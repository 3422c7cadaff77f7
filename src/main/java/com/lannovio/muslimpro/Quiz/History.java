/*
 * The base quiz, run on the history question array, which is set before onCreate reads it.
 */
package com.lannovio.muslimpro.Quiz;

import com.lannovio.muslimpro.R;

public class History extends Quran {
    {
        questions = R.array.quiz_history;
    }
}
