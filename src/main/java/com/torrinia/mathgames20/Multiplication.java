/*
 * Serves multiple-choice multiplication questions drawn from three fixed banks of fifteen problems
 * each. GetProblem picks a bank when asked for index 0 and stores the choice in the static
 * selectSet. It then clears the shared problems list, refills it through Set1, Set2 or Set3, and
 * builds a fresh Problem from the entry at the requested index. The returned object carries the
 * question text, a copy of the four stored distractors and a random answerIndex whose slot is
 * overwritten with the true product. Until index 0 has been requested, selectSet keeps its initial
 * value 1, so Set1 is used.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Multiplication
{
    /**
     * Static, so the bank chosen by one instance's GetProblem(0) applies to every Multiplication
     * instance. It stays fixed across calls with idx 1 to 14.
     */
    static int selectSet = 1;
    public int totalProblems;
    /**
     * Every SetN call appends fifteen problems to this list; GetProblem clears it first, so
     * get(idx) reads the bank just loaded.
     */
    List<Problem> problems = new ArrayList<Problem>();

    /**
     * Appends fifteen problems, ids 0 to 14, to the instance list and returns that same list
     * rather than a new one, so the list must be cleared beforehand for get(idx) to match id idx.
     * Each options array holds four distractor strings, and GetProblem replaces one of them with
     * op1 * op2 when it builds the question.
     */
    public List<Problem> Set1()
    {

        // Worked case: 4 x 4 gives 16, which none of these four strings holds, so whichever slot
        // answerIndex picks becomes "16" and the other three stay as distractors.
        Problem p0 = new Problem();
        p0.id = 0;
        p0.op1 = 4;
        p0.op2 = 4;
        p0.options[0] = "8";
        p0.options[1] = "12";
        p0.options[2] = "18";
        p0.options[3] = "14";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id = 1;
        p1.op1 = 5;
        p1.op2 = 3;
        p1.options[0] = "12";
        p1.options[1] = "14";
        p1.options[2] = "16";
        p1.options[3] = "18";
        problems.add(p1);


        Problem p2 = new Problem();
        p2.id = 2;
        p2.op1 = 8;
        p2.op2 = 2;
        p2.options[0] = "14";
        p2.options[1] = "18";
        p2.options[2] = "12";
        p2.options[3] = "15";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id = 3;
        p3.op1 = 3;
        p3.op2 = 7;
        p3.options[0] = "20";
        p3.options[1] = "23";
        p3.options[2] = "24";
        p3.options[3] = "18";

        problems.add(p3);


        Problem p4 = new Problem();
        p4.id = 4;
        p4.op1 = 5;
        p4.op2 = 5;
        p4.options[0] = "24";
        p4.options[1] = "30";
        p4.options[2] = "20";
        p4.options[3] = "15";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id = 5;
        p5.op1 = 7;
        p5.op2 = 4;
        p5.options[0] = "26";
        p5.options[1] = "24";
        p5.options[2] = "30";
        p5.options[3] = "32";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id = 6;
        p6.op1 = 5;
        p6.op2 = 8;
        p6.options[0] = "35";
        p6.options[1] = "38";
        p6.options[2] = "42";
        p6.options[3] = "45";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id = 7;
        p7.op1 = 8;
        p7.op2 = 4;
        p7.options[0] = "34";
        p7.options[1] = "36";
        p7.options[2] = "28";
        p7.options[3] = "42";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id = 8;
        p8.op1 = 5;
        p8.op2 = 9;
        p8.options[0] = "35";
        p8.options[1] = "46";
        p8.options[2] = "55";
        p8.options[3] = "50";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id = 9;
        p9.op1 = 8;
        p9.op2 = 8;
        p9.options[0] = "60";
        p9.options[1] = "81";
        p9.options[2] = "65";
        p9.options[3] = "72";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id = 10;
        p10.op1 = 6;
        p10.op2 = 9;
        p10.options[0] = "55";
        p10.options[1] = "45";
        p10.options[2] = "56";
        p10.options[3] = "58";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id = 11;
        p11.op1 = 13;
        p11.op2 = 2;
        p11.options[0] = "24";
        p11.options[1] = "28";
        p11.options[2] = "27";
        p11.options[3] = "29";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id = 12;
        p12.op1 = 3;
        p12.op2 = 14;
        p12.options[0] = "24";
        p12.options[1] = "44";
        p12.options[2] = "46";
        p12.options[3] = "38";
        problems.add(p12);


        Problem p13 = new Problem();
        p13.id = 13;
        p13.op1 = 15;
        p13.op2 = 5;
        p13.options[0] = "70";
        p13.options[1] = "60";
        p13.options[2] = "85";
        p13.options[3] = "90";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id = 14;
        p14.op1 = 16;
        p14.op2 = 4;
        p14.options[0] = "65";
        p14.options[1] = "60";
        p14.options[2] = "80";
        p14.options[3] = "48";
        problems.add(p14);


        return problems;
    }

    /**
     * Same layout as Set1 with other operands and distractors; ids restart at 0, so id is a
     * position within the bank, not a key unique across banks.
     */
    public List<Problem> Set2()
    {

        // 5 x 5 gives 25, which is not among 8, 12, 18 and 14, so the chosen slot becomes "25".
        Problem p0 = new Problem();
        p0.id = 0;
        p0.op1 = 5;
        p0.op2 = 5;
        p0.options[0] = "8";
        p0.options[1] = "12";
        p0.options[2] = "18";
        p0.options[3] = "14";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id = 1;
        p1.op1 = 6;
        p1.op2 = 4;
        p1.options[0] = "34";
        p1.options[1] = "14";
        p1.options[2] = "16";
        p1.options[3] = "18";
        problems.add(p1);


        Problem p2 = new Problem();
        p2.id = 2;
        p2.op1 = 9;
        p2.op2 = 3;
        p2.options[0] = "17";
        p2.options[1] = "18";
        p2.options[2] = "37";
        p2.options[3] = "15";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id = 3;
        p3.op1 = 4;
        p3.op2 = 8;
        p3.options[0] = "22";
        p3.options[1] = "23";
        p3.options[2] = "24";
        p3.options[3] = "42";

        problems.add(p3);


        Problem p4 = new Problem();
        p4.id = 4;
        p4.op1 = 6;
        p4.op2 = 6;
        p4.options[0] = "26";
        p4.options[1] = "30";
        p4.options[2] = "46";
        p4.options[3] = "35";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id = 5;
        p5.op1 = 8;
        p5.op2 = 5;
        p5.options[0] = "50";
        p5.options[1] = "24";
        p5.options[2] = "30";
        p5.options[3] = "32";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id = 6;
        p6.op1 = 6;
        p6.op2 = 9;
        p6.options[0] = "44";
        p6.options[1] = "64";
        p6.options[2] = "52";
        p6.options[3] = "45";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id = 7;
        p7.op1 = 9;
        p7.op2 = 5;
        p7.options[0] = "55";
        p7.options[1] = "36";
        p7.options[2] = "35";
        p7.options[3] = "42";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id = 8;
        p8.op1 = 6;
        p8.op2 = 10;
        p8.options[0] = "70";
        p8.options[1] = "46";
        p8.options[2] = "55";
        p8.options[3] = "50";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id = 9;
        p9.op1 = 9;
        p9.op2 = 9;
        p9.options[0] = "60";
        p9.options[1] = "71";
        p9.options[2] = "65";
        p9.options[3] = "72";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id = 10;
        p10.op1 = 7;
        p10.op2 = 10;
        p10.options[0] = "60";
        p10.options[1] = "63";
        p10.options[2] = "56";
        p10.options[3] = "72";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id = 11;
        p11.op1 = 14;
        p11.op2 = 3;
        p11.options[0] = "24";
        p11.options[1] = "56";
        p11.options[2] = "44";
        p11.options[3] = "29";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id = 12;
        p12.op1 = 4;
        p12.op2 = 15;
        p12.options[0] = "58";
        p12.options[1] = "70";
        p12.options[2] = "44";
        p12.options[3] = "45";
        problems.add(p12);


        Problem p13 = new Problem();
        p13.id = 13;
        p13.op1 = 16;
        p13.op2 = 6;
        p13.options[0] = "98";
        p13.options[1] = "60";
        p13.options[2] = "85";
        p13.options[3] = "90";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id = 14;
        p14.op1 = 17;
        p14.op2 = 5;
        p14.options[0] = "95";
        p14.options[1] = "60";
        p14.options[2] = "80";
        p14.options[3] = "48";
        problems.add(p14);


        return problems;
    }

    /**
     * Third bank, filled the same way; it also appends to the shared list and returns it, so it
     * relies on the same clear-before-call order as Set1 and Set2.
     */
    public List<Problem> Set3()
    {

        Problem p0 = new Problem();
        p0.id = 0;
        p0.op1 = 5;
        p0.op2 = 3;
        p0.options[0] = "8";
        p0.options[1] = "12";
        p0.options[2] = "18";
        p0.options[3] = "14";
        problems.add(p0);

        Problem p1 = new Problem();
        p1.id = 1;
        p1.op1 = 6;
        p1.op2 = 2;
        p1.options[0] = "11";
        p1.options[1] = "14";
        p1.options[2] = "16";
        p1.options[3] = "18";
        problems.add(p1);


        Problem p2 = new Problem();
        p2.id = 2;
        p2.op1 = 9;
        p2.op2 = 2;
        p2.options[0] = "14";
        p2.options[1] = "17";
        p2.options[2] = "12";
        p2.options[3] = "15";
        problems.add(p2);

        Problem p3 = new Problem();
        p3.id = 3;
        p3.op1 = 4;
        p3.op2 = 6;
        p3.options[0] = "20";
        p3.options[1] = "23";
        p3.options[2] = "25";
        p3.options[3] = "18";

        problems.add(p3);


        Problem p4 = new Problem();
        p4.id = 4;
        p4.op1 = 6;
        p4.op2 = 5;
        p4.options[0] = "24";
        p4.options[1] = "32";
        p4.options[2] = "20";
        p4.options[3] = "15";
        problems.add(p4);

        Problem p5 = new Problem();
        p5.id = 5;
        p5.op1 = 8;
        p5.op2 = 3;
        p5.options[0] = "26";
        p5.options[1] = "25";
        p5.options[2] = "30";
        p5.options[3] = "32";
        problems.add(p5);

        Problem p6 = new Problem();
        p6.id = 6;
        p6.op1 = 6;
        p6.op2 = 7;
        p6.options[0] = "35";
        p6.options[1] = "38";
        p6.options[2] = "43";
        p6.options[3] = "45";
        problems.add(p6);

        Problem p7 = new Problem();
        p7.id = 7;
        p7.op1 = 9;
        p7.op2 = 3;
        p7.options[0] = "34";
        p7.options[1] = "36";
        p7.options[2] = "28";
        p7.options[3] = "26";
        problems.add(p7);

        Problem p8 = new Problem();
        p8.id = 8;
        p8.op1 = 6;
        p8.op2 = 8;
        p8.options[0] = "35";
        p8.options[1] = "46";
        p8.options[2] = "55";
        p8.options[3] = "50";
        problems.add(p8);

        Problem p9 = new Problem();
        p9.id = 9;
        p9.op1 = 9;
        p9.op2 = 7;
        p9.options[0] = "60";
        p9.options[1] = "81";
        p9.options[2] = "65";
        p9.options[3] = "72";
        problems.add(p9);

        Problem p10 = new Problem();
        p10.id = 10;
        p10.op1 = 7;
        p10.op2 = 8;
        p10.options[0] = "55";
        p10.options[1] = "45";
        p10.options[2] = "57";
        p10.options[3] = "58";
        problems.add(p10);

        Problem p11 = new Problem();
        p11.id = 11;
        p11.op1 = 14;
        p11.op2 = 2;
        p11.options[0] = "24";
        p11.options[1] = "26";
        p11.options[2] = "27";
        p11.options[3] = "29";
        problems.add(p11);

        Problem p12 = new Problem();
        p12.id = 12;
        p12.op1 = 4;
        p12.op2 = 13;
        p12.options[0] = "24";
        p12.options[1] = "44";
        p12.options[2] = "46";
        p12.options[3] = "38";
        problems.add(p12);


        // 16 x 4 gives 64, written over one of 70, 60, 85 or 90.
        Problem p13 = new Problem();
        p13.id = 13;
        p13.op1 = 16;
        p13.op2 = 4;
        p13.options[0] = "70";
        p13.options[1] = "60";
        p13.options[2] = "85";
        p13.options[3] = "90";
        problems.add(p13);

        Problem p14 = new Problem();
        p14.id = 14;
        p14.op1 = 17;
        p14.op2 = 3;
        p14.options[0] = "65";
        p14.options[1] = "60";
        p14.options[2] = "80";
        p14.options[3] = "48";
        problems.add(p14);


        return problems;
    }


    /**
     * Builds the question for position idx, which must be 0 to 14 or get throws
     * IndexOutOfBoundsException. Calling with 0 first is what picks the bank for the round.
     */
    public Problem GetProblem(int idx)
    {
        // Ends up pointing at the problems field itself, since every SetN returns that list.
        List<Problem> probs;

        // Only index 0 redraws the bank; indexes 1 to 14 reuse the stored choice, so a whole round
        // comes from one bank.
        if (idx == 0)
        {
            // getRandomNumber(1,3) calls nextInt(3), giving 0 to 2, then adds 1, so the result is
            // 1, 2 or 3 with equal chance.
            selectSet = getRandomNumber(1,3);
        }

        // Emptying first keeps the list at exactly fifteen entries, so position idx holds the
        // problem with id idx; the chosen bank is rebuilt on every call.
        problems.clear();
        switch (selectSet)
        {
            case 1: probs = Set1(); break;
            case 2: probs = Set2(); break;
            case 3: probs = Set3(); break;
            // Any selectSet value other than 1, 2 or 3 falls back to Set1.
            default: probs = Set1(); break;
        }

        // Only op1, op2 and options are read from this stored entry, and it is not modified.
        Problem p = probs.get(idx);
        // A new object is returned rather than the stored entry; its id, op1 and op2 stay 0, so
        // callers read only question, options and answerIndex.
        Problem prb = new Problem();

        // Example: op1 3 and op2 7 give the text "3 x 7".
        prb.question = p.op1  + " x " + p.op2;
        // A copy, so writing the answer leaves the stored problem's distractors as they are.
        prb.options = p.options.clone();

        // randomize the correct answer position
        prb.answerIndex = getRandomNumber(0,3);

         // Trace with Set1 index 3 and answerIndex 2: the clone ["20","23","24","18"] becomes
         // ["20","23","21","18"], dropping the distractor that was in slot 2, while the stored
         // options keep "24".
         prb.options[prb.answerIndex] = String.valueOf(p.op1 * p.op2);
        return prb;
    }

    /**
     * Returns a value from min to max inclusive, because the bound max - min + 1 counts the
     * values; for example, (0,3) gives nextInt(4), so 0 to 3. A bound below 1, as when min exceeds
     * max, makes nextInt throw IllegalArgumentException.
     */
    private int getRandomNumber(int min, int max)
    {
        // A fresh Random per call, built with the default constructor, so draws share no seed and
        // are not repeatable.
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }
}
