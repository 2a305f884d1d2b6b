/*
 * Serves multiple-choice square questions from one fixed bank of fifteen numbers, 2 through 16.
 * GetProblem clears the shared problems list, rebuilds the bank through Set1 and copies the entry
 * at idx into a fresh Problem. That Problem's question is the number followed by a superscript
 * two. The true square is written into a randomly chosen slot of a copy of the four stored
 * distractors, and answerIndex records that slot. Unlike Multiplication there is no bank
 * selection, so every call with the same idx yields the same question text.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Square
{

    public int totalProblems;
    /**
     * Each Set1 call appends fifteen problems; GetProblem clears the list first, so get(idx)
     * returns the copy just loaded.
     */
    List<Problem> problems = new ArrayList<Problem>();


    /**
     * Appends fifteen problems with ids 0 to 14 to the instance list and returns that list itself;
     * op2 is 2 in each entry, but GetProblem squares op1 and never reads op2.
     */
    public List<Problem> Set1()
    {

        // 2 squared is 4, which is absent from these options, so the answer slot becomes "4".
        Problem p0 = new Problem();
        p0.id = 0;
        p0.op1 = 2;
        p0.op2 = 2;
        p0.options[0] = "2";
        p0.options[1] = "6";
        p0.options[2] = "8";
        p0.options[3] = "1";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id = 1;
        p1.op1 = 3;
        p1.op2 = 2;
        p1.options[0] = "3";
        p1.options[1] = "6";
        p1.options[2] = "8";
        p1.options[3] = "27";
        problems.add(p1);


        Problem p2 = new Problem();
        p2.id = 2;
        p2.op1 = 4;
        p2.op2 = 2;
        p2.options[0] = "4";
        p2.options[1] = "8";
        p2.options[2] = "20";
        p2.options[3] = "64";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id = 3;
        p3.op1 = 5;
        p3.op2 = 2;
        p3.options[0] = "5";
        p3.options[1] = "20";
        p3.options[2] = "30";
        p3.options[3] = "50";

        problems.add(p3);


        Problem p4 = new Problem();
        p4.id = 4;
        p4.op1 = 6;
        p4.op2 = 2;
        p4.options[0] = "34";
        p4.options[1] = "38";
        p4.options[2] = "42";
        p4.options[3] = "30";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id = 5;
        p5.op1 = 7;
        p5.op2 = 2;
        p5.options[0] = "48";
        p5.options[1] = "51";
        p5.options[2] = "42";
        p5.options[3] = "56";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id = 6;
        p6.op1 = 8;
        p6.op2 = 2;
        p6.options[0] = "16";
        p6.options[1] = "60";
        p6.options[2] = "56";
        p6.options[3] = "72";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id = 7;
        p7.op1 = 9;
        p7.op2 = 2;
        p7.options[0] = "27";
        p7.options[1] = "80";
        p7.options[2] = "90";
        p7.options[3] = "72";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id = 8;
        p8.op1 = 10;
        p8.op2 = 2;
        p8.options[0] = "90";
        p8.options[1] = "110";
        p8.options[2] = "121";
        p8.options[3] = "50";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id = 9;
        p9.op1 = 11;
        p9.op2 = 2;
        p9.options[0] = "144";
        p9.options[1] = "100";
        p9.options[2] = "120";
        p9.options[3] = "139";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id = 10;
        p10.op1 = 12;
        p10.op2 = 2;
        p10.options[0] = "121";
        p10.options[1] = "140";
        p10.options[2] = "120";
        p10.options[3] = "169";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id = 11;
        p11.op1 = 13;
        p11.op2 = 2;
        p11.options[0] = "144";
        p11.options[1] = "160";
        p11.options[2] = "170";
        p11.options[3] = "196";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id = 12;
        p12.op1 = 14;
        p12.op2 = 2;
        p12.options[0] = "140";
        p12.options[1] = "169";
        p12.options[2] = "190";
        p12.options[3] = "225";
        problems.add(p12);


        Problem p13 = new Problem();
        p13.id = 13;
        p13.op1 = 15;
        p13.op2 = 2;
        p13.options[0] = "200";
        p13.options[1] = "196";
        p13.options[2] = "250";
        p13.options[3] = "220";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id = 14;
        p14.op1 = 16;
        p14.op2 = 2;
        p14.options[0] = "64";
        p14.options[1] = "250";
        p14.options[2] = "225";
        p14.options[3] = "289";
        problems.add(p14);


        return problems;
    }


    public Problem GetProblem(int idx)
    {
        List<Problem> probs;

        // Clearing before refilling keeps exactly fifteen entries, so get(idx) lands on id idx; an
        // idx outside 0 to 14 throws IndexOutOfBoundsException.
        problems.clear();
        probs = Set1();

        Problem p = probs.get(idx);
        // A new Problem is returned; its id, op1 and op2 are left at 0.
        Problem prb = new Problem();

        // Example: op1 12 gives the text "12²".
        prb.question = p.op1  + "²" ;
        // A copy, so the written answer does not stay in the stored problem.
        prb.options = p.options.clone();

        // randomize the correct answer position
        prb.answerIndex = getRandomNumber(0,3);

        // Math.pow returns a double, so for op1 16 the cast turns 256.0 into 256 before it becomes
        // the string "256"; the stored entry's options are untouched because the array was cloned.
        prb.options[prb.answerIndex] = String.valueOf((int)Math.pow(p.op1,2));
        return prb;
    }

    /**
     * Inclusive on both ends: (0,3) calls nextInt(4) and yields 0 to 3, one value per option slot.
     */
    private int getRandomNumber(int min, int max)
    {
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }
}
