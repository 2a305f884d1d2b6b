/*
 * Serves multiple-choice square root questions from a fixed table of fifteen perfect squares.
 * GetProblem refills the instance list through Set1, takes the entry at the given position and
 * returns a new Problem. That Problem's question is the square root sign followed by op1, and its
 * four options are the stored distractors with one slot, chosen by getRandomNumber, replaced by
 * the root. Each call rebuilds the whole table, so the list is the only state shared between Set1
 * and GetProblem.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SquareRoot {

    public int totalProblems;
    /**
     * Set1 appends to this list and never replaces it, so two calls without a clear in between
     * would leave 30 entries, and positions 0 to 14 would still hold the first call's entries.
     */
    List<Problem> problems = new ArrayList<>();

    public SquareRoot() {

    }

    /**
     * Adds to the instance list, which GetProblem clears first, so ids 0 to 14 point at the
     * entries of this call.
     */
    public List<Problem> Set1() {

        Problem p;

        // Every entry has a perfect square in op1 and 2 in op2; of the two operands, GetProblem
        // reads only op1 and computes the answer from it.
        p = new Problem();

        p.id = 0;
        p.op1 = 4;
        p.op2 = 2;
        // In every entry of this table the four strings are distractors only, and none equals the
        // root (here 2), so after GetProblem overwrites one slot exactly one option is correct.
        p.options[0] = "0";
        p.options[1] = "4";
        p.options[2] = "6";
        p.options[3] = "1";
        problems.add(p);

        p = new Problem();
        p.id = 1;
        p.op1 = 9;
        p.op2 = 2;
        p.options[0] = "4";
        p.options[1] = "2";
        p.options[2] = "5";
        p.options[3] = "1";
        problems.add(p);

        p = new Problem();
        p.id = 2;
        p.op1 = 64;
        p.op2 = 2;
        p.options[0] = "6";
        p.options[1] = "7";
        p.options[2] = "4";
        p.options[3] = "2";
        problems.add(p);

        p = new Problem();
        p.id = 3;
        p.op1 = 16;
        p.op2 = 2;
        p.options[0] = "1";
        p.options[1] = "3";
        p.options[2] = "6";
        p.options[3] = "8";
        problems.add(p);

        p = new Problem();
        p.id = 4;
        p.op1 = 25;
        p.op2 = 2;
        p.options[0] = "4";
        p.options[1] = "6";
        p.options[2] = "2";
        p.options[3] = "12";
        problems.add(p);

        p = new Problem();
        p.id = 5;
        p.op1 = 81;
        p.op2 = 2;
        p.options[0] = "8";
        p.options[1] = "10";
        p.options[2] = "6";
        p.options[3] = "3";
        problems.add(p);

        p = new Problem();
        p.id = 6;
        p.op1 = 36;
        p.op2 = 2;
        p.options[0] = "5";
        p.options[1] = "4";
        p.options[2] = "7";
        p.options[3] = "8";
        problems.add(p);

        p = new Problem();
        p.id = 7;
        p.op1 = 49;
        p.op2 = 2;
        p.options[0] = "6";
        p.options[1] = "8";
        p.options[2] = "21";
        p.options[3] = "17";
        problems.add(p);

        p = new Problem();
        p.id = 8;
        p.op1 = 100;
        p.op2 = 2;
        p.options[0] = "11";
        p.options[1] = "9";
        p.options[2] = "50";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 9;
        p.op1 = 144;
        p.op2 = 2;
        p.options[0] = "11";
        p.options[1] = "13";
        p.options[2] = "14";
        p.options[3] = "22";
        problems.add(p);

        p = new Problem();
        p.id = 10;
        p.op1 = 121;
        p.op2 = 2;
        p.options[0] = "12";
        p.options[1] = "21";
        p.options[2] = "13";
        p.options[3] = "17";
        problems.add(p);

        p = new Problem();
        p.id = 11;
        p.op1 = 225;
        p.op2 = 2;
        p.options[0] = "13";
        p.options[1] = "75";
        p.options[2] = "25";
        p.options[3] = "35";
        problems.add(p);

        p = new Problem();
        p.id = 12;
        p.op1 = 256;
        p.op2 = 2;
        p.options[0] = "13";
        p.options[1] = "17";
        p.options[2] = "26";
        p.options[3] = "64";
        problems.add(p);

        p = new Problem();
        p.id = 13;
        p.op1 = 169;
        p.op2 = 2;
        p.options[0] = "27";
        p.options[1] = "9";
        p.options[2] = "28";
        p.options[3] = "14";
        problems.add(p);

        p = new Problem();
        p.id = 14;
        p.op1 = 196;
        p.op2 = 2;
        p.options[0] = "13";
        p.options[1] = "12";
        p.options[2] = "19";
        p.options[3] = "21";
        problems.add(p);

        return problems;

    }

    public Problem GetProblem(int id) {

        Problem p, mp;

        problems.clear();
        // An id outside 0 to 14 makes get throw IndexOutOfBoundsException, because the cleared
        // list holds exactly the fifteen entries Set1 just added.
        p = Set1().get(id);

        mp = new Problem();
        // The escape is the square root sign, so id 2 gives the question √64.
        mp.question = "\u221A" + p.op1;
        // The options array is copied, so writing the answer into mp leaves the stored problem's
        // options as they are.
        mp.options = p.options.clone();

        // The correct answer replaces one of the four options at random
        mp.answerIndex = getRandomNumber(0, 3);
        // Math.sqrt is exact for these perfect squares, so the int cast only drops the fraction.
        // For id 2, sqrt(64) is 8.0 and is stored as "8"; if answerIndex is 2, the options become
        // 6, 7, 8, 2.
        mp.options[mp.answerIndex] = String.valueOf((int) Math.sqrt(p.op1));

        return mp;
    }

    /**
     * Returns a value from min to max inclusive: nextInt(max - min + 1) yields 0 to max - min and
     * adding min shifts it, so (0, 3) gives one of 0, 1, 2 or 3.
     */
    private int getRandomNumber(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

}
