/*
 * The base quiz, run on the hadith question array, which is set before onCreate reads it.
 */
package com.lannovio.muslimpro.Quiz;

import com.lannovio.muslimpro.R;

public class Hadith extends Quran {
    {
        questions = R.array.quiz_hadith;
    }
}
