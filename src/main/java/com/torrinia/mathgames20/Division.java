/*
 * Serves multiple-choice division questions from two fixed banks of fifteen problems each. A
 * caller asks GetProblem for an index. At index 0 a bank is drawn at random and kept in the static
 * selectSet, so later indexes draw from that same bank until index 0 is asked for again. Each call
 * rebuilds the chosen bank into the instance list and turns the stored operands into a question
 * string. It then writes the integer quotient over one of the four stored distractors, at a random
 * slot. The bank choice is static, so every Division instance shares it.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Division {
    public int totalProblems;
    /**
     * Set1 and Set2 append to this list and return it rather than a new list, and neither one
     * clears it. Calling either twice without clearing leaves thirty entries, with the first
     * fifteen still in id order.
     */
    List<Problem> problems = new ArrayList<>();
    /**
     * Because this is static, the bank chosen at index 0 outlives the instance and is seen by
     * every Division. It starts at 1, so a first call with a nonzero index uses the first bank.
     */
    static int selectSet=1;

    /**
     * Builds the first bank. Ids 0 to 14 match their list positions, and each op1 is an exact
     * multiple of its nonzero op2. None of the four options equals op1/op2, so the answer
     * GetProblem writes in is the only correct choice. For example, id 0 is 8 and 2 with options
     * 3, 2, 6, 0, none of which is the quotient 4.
     */
    public List<Problem> Set1() {
        Problem problem = new Problem();
        problem.id=0;
        problem.op1=8;
        problem.op2=2;
        problem.options[0] = "3";
        problem.options[1] = "2";
        problem.options[2] = "6";
        problem.options[3] = "0";
        problems.add(problem);

        Problem problem1 = new Problem();
        problem1.id=1;
        problem1.op1=5;
        problem1.op2=1;
        problem1.options[0] = "4";
        problem1.options[1] = "2";
        problem1.options[2] = "0";
        problem1.options[3] = "1";
        problems.add(problem1);

        Problem problem2 = new Problem();
        problem2.id=2;
        problem2.op1=8;
        problem2.op2=4;
        problem2.options[0] = "1";
        problem2.options[1] = "0";
        problem2.options[2] = "4";
        problem2.options[3] = "5";
        problems.add(problem2);

        Problem problem3 = new Problem();
        problem3.id=3;
        problem3.op1=12;
        problem3.op2=4;
        problem3.options[0] = "2";
        problem3.options[1] = "4";
        problem3.options[2] = "6";
        problem3.options[3] = "5";
        problems.add(problem3);

        Problem problem4 = new Problem();
        problem4.id=4;
        problem4.op1=10;
        problem4.op2=2;
        problem4.options[0] = "4";
        problem4.options[1] = "6";
        problem4.options[2] = "1";
        problem4.options[3] = "8";
        problems.add(problem4);

        Problem problem5 = new Problem();
        problem5.id=5;
        problem5.op1=15;
        problem5.op2=5;
        problem5.options[0] = "6";
        problem5.options[1] = "7";
        problem5.options[2] = "4";
        problem5.options[3] = "2";
        problems.add(problem5);

        Problem problem6 = new Problem();
        problem6.id=6;
        problem6.op1=28;
        problem6.op2=4;
        problem6.options[0] = "5";
        problem6.options[1] = "6";
        problem6.options[2] = "8";
        problem6.options[3] = "9";
        problems.add(problem6);

        Problem problem7 = new Problem();
        problem7.id=7;
        problem7.op1=36;
        problem7.op2=6;
        problem7.options[0] = "7";
        problem7.options[1] = "8";
        problem7.options[2] = "4";
        problem7.options[3] = "9";
        problems.add(problem7);

        Problem problem8 = new Problem();
        problem8.id=8;
        problem8.op1=42;
        problem8.op2=7;
        problem8.options[0] = "8";
        problem8.options[1] = "7";
        problem8.options[2] = "9";
        problem8.options[3] = "14";
        problems.add(problem8);

        Problem problem9 = new Problem();
        problem9.id=9;
        problem9.op1=45;
        problem9.op2=5;
        problem9.options[0] = "7";
        problem9.options[1] = "10";
        problem9.options[2] = "6";
        problem9.options[3] = "8";
        problems.add(problem9);

        Problem problem10 = new Problem();
        problem10.id=10;
        problem10.op1=56;
        problem10.op2=8;
        problem10.options[0] = "8";
        problem10.options[1] = "9";
        problem10.options[2] = "6";
        problem10.options[3] = "11";
        problems.add(problem10);

        Problem problem11 = new Problem();
        problem11.id=11;
        problem11.op1=55;
        problem11.op2=11;
        problem11.options[0] = "4";
        problem11.options[1] = "6";
        problem11.options[2] = "7";
        problem11.options[3] = "8";
        problems.add(problem11);

        Problem problem12 = new Problem();
        problem12.id=12;
        problem12.op1=75;
        problem12.op2=5;
        problem12.options[0] = "14";
        problem12.options[1] = "35";
        problem12.options[2] = "25";
        problem12.options[3] = "18";
        problems.add(problem12);

        Problem problem13 = new Problem();
        problem13.id=13;
        problem13.op1=64;
        problem13.op2=4;
        problem13.options[0] = "18";
        problem13.options[1] = "26";
        problem13.options[2] = "36";
        problem13.options[3] = "14";
        problems.add(problem13);

        Problem problem14 = new Problem();
        problem14.id=14;
        problem14.op1=54;
        problem14.op2=2;
        problem14.options[0] = "26";
        problem14.options[1] = "28";
        problem14.options[2] = "37";
        problem14.options[3] = "17";
        problems.add(problem14);

        // The caller gets the instance list itself, so its reference and the problems field are
        // the same object.
        return problems;
    }

    /**
     * Builds the second bank in the same layout. Ids equal positions, every division is exact, and
     * no option equals the quotient. For example, id 14 is 56 and 2, quotient 28, against options
     * 26, 29, 37, 17.
     */
    public List<Problem> Set2() {
        Problem problem = new Problem();
        problem.id=0;
        problem.op1=10;
        problem.op2=2;
        problem.options[0] = "3";
        problem.options[1] = "2";
        problem.options[2] = "6";
        problem.options[3] = "0";
        problems.add(problem);

        Problem problem1 = new Problem();
        problem1.id=1;
        problem1.op1=6;
        problem1.op2=1;
        problem1.options[0] = "4";
        problem1.options[1] = "2";
        problem1.options[2] = "0";
        problem1.options[3] = "1";
        problems.add(problem1);

        Problem problem2 = new Problem();
        problem2.id=2;
        problem2.op1=12;
        problem2.op2=4;
        problem2.options[0] = "1";
        problem2.options[1] = "0";
        problem2.options[2] = "4";
        problem2.options[3] = "5";
        problems.add(problem2);

        Problem problem3 = new Problem();
        problem3.id=3;
        problem3.op1=15;
        problem3.op2=5;
        problem3.options[0] = "2";
        problem3.options[1] = "4";
        problem3.options[2] = "6";
        problem3.options[3] = "5";
        problems.add(problem3);

        Problem problem4 = new Problem();
        problem4.id=4;
        problem4.op1=12;
        problem4.op2=3;
        problem4.options[0] = "5";
        problem4.options[1] = "6";
        problem4.options[2] = "1";
        problem4.options[3] = "8";
        problems.add(problem4);

        Problem problem5 = new Problem();
        problem5.id=5;
        problem5.op1=20;
        problem5.op2=5;
        problem5.options[0] = "6";
        problem5.options[1] = "7";
        problem5.options[2] = "5";
        problem5.options[3] = "2";
        problems.add(problem5);

        Problem problem6 = new Problem();
        problem6.id=6;
        problem6.op1=32;
        problem6.op2=4;
        problem6.options[0] = "5";
        problem6.options[1] = "6";
        problem6.options[2] = "7";
        problem6.options[3] = "9";
        problems.add(problem6);

        Problem problem7 = new Problem();
        problem7.id=7;
        problem7.op1=42;
        problem7.op2=6;
        problem7.options[0] = "6";
        problem7.options[1] = "8";
        problem7.options[2] = "4";
        problem7.options[3] = "9";
        problems.add(problem7);

        Problem problem8 = new Problem();
        problem8.id=8;
        problem8.op1=49;
        problem8.op2=7;
        problem8.options[0] = "8";
        problem8.options[1] = "10";
        problem8.options[2] = "9";
        problem8.options[3] = "14";
        problems.add(problem8);

        Problem problem9 = new Problem();
        problem9.id=9;
        problem9.op1=50;
        problem9.op2=5;
        problem9.options[0] = "7";
        problem9.options[1] = "9";
        problem9.options[2] = "6";
        problem9.options[3] = "8";
        problems.add(problem9);

        Problem problem10 = new Problem();
        problem10.id=10;
        problem10.op1=64;
        problem10.op2=8;
        problem10.options[0] = "7";
        problem10.options[1] = "9";
        problem10.options[2] = "6";
        problem10.options[3] = "11";
        problems.add(problem10);

        Problem problem11 = new Problem();
        problem11.id=11;
        problem11.op1=66;
        problem11.op2=11;
        problem11.options[0] = "4";
        problem11.options[1] = "5";
        problem11.options[2] = "7";
        problem11.options[3] = "8";
        problems.add(problem11);

        Problem problem12 = new Problem();
        problem12.id=12;
        problem12.op1=80;
        problem12.op2=5;
        problem12.options[0] = "14";
        problem12.options[1] = "35";
        problem12.options[2] = "25";
        problem12.options[3] = "18";
        problems.add(problem12);

        Problem problem13 = new Problem();
        problem13.id=13;
        problem13.op1=68;
        problem13.op2=4;
        problem13.options[0] = "18";
        problem13.options[1] = "26";
        problem13.options[2] = "36";
        problem13.options[3] = "14";
        problems.add(problem13);

        Problem problem14 = new Problem();
        problem14.id=14;
        problem14.op1=56;
        problem14.op2=2;
        problem14.options[0] = "26";
        problem14.options[1] = "29";
        problem14.options[2] = "37";
        problem14.options[3] = "17";
        problems.add(problem14);

        return problems;
    }

    /**
     * Valid indexes are 0 to 14, and any other index makes the list lookup throw
     * IndexOutOfBoundsException. The returned Problem is a new object. Only its question, options
     * and answerIndex are assigned here, not its id or operands.
     */
    public Problem GetProblem(int index) {
        // Index 0 marks the start of a round, so only then is the bank redrawn as 1 or 2 with
        // equal chance. Callers must ask for index 0 first for a fresh draw to happen.
        if(index==0) selectSet=getRandomNumber(1,2);

        List<Problem> problemsList;
        // Without this clear, each call would append another fifteen problems, and the list would
        // grow by fifteen per question.
        problems.clear();

        // any set other than 2 falls back to the first set
        switch (selectSet) {
            case 2: problemsList = Set2();break;
            default: problemsList = Set1();break;
        }
        // Set1() and Set2() append to the instance list, cleared above, so get(index) returns this
        // call's question.
        Problem problem=problemsList.get(index);
        Problem problem1=new Problem();
        // Builds text such as "8 ÷ 2", where the escape is the Unicode division sign with a space
        // on either side.
        problem1.question=problem.op1+" "+"\u00F7"+" "+problem.op2;
        // The options array is copied, so writing the answer below leaves the stored problem's
        // array as it is.
        problem1.options=problem.options.clone();
        // The slot is 0 to 3 inclusive and is chosen fresh on each call, so the answer's position
        // can change even for the same problem.
        problem1.answerIndex=getRandomNumber(0,3);
        // Integer division is exact for every stored pair, so nothing is truncated. For example,
        // first-bank id 3 gives 12/4 = 3, and with answerIndex 1 the options become 2, 3, 6, 5,
        // replacing the distractor 4.
        problem1.options[problem1.answerIndex] = String.valueOf(problem.op1/problem.op2);
        return problem1;
    }

    /**
     * Returns a whole number from min to max inclusive: nextInt(max - min + 1) yields 0 to max -
     * min, and adding min shifts it. So (1, 2) gives nextInt(2) + 1, either 1 or 2, and (0, 3)
     * gives 0 to 3. If max is below min the bound is not positive and nextInt throws
     * IllegalArgumentException. A new Random is created on every call.
     */
    private int getRandomNumber(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

}
