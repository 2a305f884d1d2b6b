/*
 * Supplies mixed-operation questions for the game screen from a fixed list of fifteen operand
 * pairs, each stored with four distractor options. GetProblem rebuilds that list and picks the
 * pair at the given index. It then chooses at random one of four operations and one of the four
 * option slots, and writes the computed result into that slot of a copied options array. The same
 * index can therefore give a different operation and answer position on each call.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Mix {
    /**
     * Filled by Set1; the entry at position i has id i, for i from 0 to 14.
     */
    List<Problem> problems = new ArrayList<Problem>();
    public int totalProblems;

    /**
     * Appends to the instance list; GetProblem clears it before each call.
     */
    public List<Problem> Set1() {
        Problem problem = new Problem();
        problem.id = 0;
        // In every pair op1 is divisible by op2, so the division case gives an exact quotient.
        problem.op1 = 8;
        problem.op2 = 2;
        problem.options[0] = "3";
        problem.options[1] = "2";
        problem.options[2] = "5";
        problem.options[3] = "0";
        problems.add(problem);

        problem = new Problem();
        problem.id = 1;
        problem.op1 = 5;
        problem.op2 = 1;
        problem.options[0] = "3";
        problem.options[1] = "2";
        problem.options[2] = "0";
        problem.options[3] = "1";
        problems.add(problem);

        problem = new Problem();
        problem.id = 2;
        problem.op1 = 8;
        problem.op2 = 4;
        problem.options[0] = "1";
        problem.options[1] = "0";
        problem.options[2] = "13";
        problem.options[3] = "5";
        problems.add(problem);

        problem = new Problem();
        problem.id = 3;
        problem.op1 = 12;
        problem.op2 = 4;
        problem.options[0] = "2";
        problem.options[1] = "4";
        problem.options[2] = "6";
        problem.options[3] = "5";
        problems.add(problem);

        problem = new Problem();
        problem.id = 4;
        problem.op1 = 10;
        problem.op2 = 2;
        problem.options[0] = "4";
        problem.options[1] = "6";
        problem.options[2] = "1";
        problem.options[3] = "18";
        problems.add(problem);

        problem = new Problem();
        problem.id = 5;
        problem.op1 = 15;
        problem.op2 = 5;
        problem.options[0] = "6";
        problem.options[1] = "70";
        problem.options[2] = "4";
        problem.options[3] = "2";
        problems.add(problem);

        problem = new Problem();
        problem.id = 6;
        problem.op1 = 28;
        problem.op2 = 4;
        problem.options[0] = "5";
        problem.options[1] = "16";
        problem.options[2] = "8";
        problem.options[3] = "9";
        problems.add(problem);

        problem = new Problem();
        problem.id = 7;
        problem.op1 = 36;
        problem.op2 = 6;
        problem.options[0] = "7";
        problem.options[1] = "18";
        problem.options[2] = "4";
        problem.options[3] = "9";
        problems.add(problem);

        problem = new Problem();
        problem.id = 8;
        problem.op1 = 42;
        problem.op2 = 7;
        problem.options[0] = "8";
        problem.options[1] = "7";
        problem.options[2] = "19";
        problem.options[3] = "14";
        problems.add(problem);

        problem = new Problem();
        problem.id = 9;
        problem.op1 = 45;
        problem.op2 = 5;
        problem.options[0] = "7";
        problem.options[1] = "10";
        problem.options[2] = "61";
        problem.options[3] = "8";
        problems.add(problem);

        problem = new Problem();
        problem.id = 10;
        problem.op1 = 56;
        problem.op2 = 8;
        problem.options[0] = "8";
        problem.options[1] = "9";
        problem.options[2] = "68";
        problem.options[3] = "11";
        problems.add(problem);

        problem = new Problem();
        problem.id = 11;
        problem.op1 = 55;
        problem.op2 = 11;
        problem.options[0] = "4";
        problem.options[1] = "6";
        problem.options[2] = "97";
        problem.options[3] = "8";
        problems.add(problem);

        problem = new Problem();
        problem.id = 12;
        problem.op1 = 75;
        problem.op2 = 5;
        problem.options[0] = "14";
        problem.options[1] = "35";
        problem.options[2] = "25";
        problem.options[3] = "18";
        problems.add(problem);

        problem = new Problem();
        problem.id = 13;
        problem.op1 = 64;
        problem.op2 = 4;
        problem.options[0] = "18";
        problem.options[1] = "26";
        problem.options[2] = "36";
        problem.options[3] = "14";
        problems.add(problem);

        problem = new Problem();
        problem.id = 14;
        problem.op1 = 54;
        problem.op2 = 2;
        problem.options[0] = "26";
        problem.options[1] = "28";
        problem.options[2] = "37";
        problem.options[3] = "17";
        problems.add(problem);

        return problems;
    }

    /**
     * index must be 0 to 14; any other value makes get throw IndexOutOfBoundsException.
     */
    public Problem GetProblem(int index) {
        problems.clear();
        Problem p = Set1().get(index);
        Problem problem = new Problem();
        // The options array is copied, so the stored set entry keeps its distractors.
        problem.options = p.options.clone();
        // Chosen independently of the operation; the computed answer overwrites the stored
        // distractor in that slot.
        int answerIndex = getRandomNumber(0, 3);
        problem.answerIndex = answerIndex;
        // 0 is addition, 1 subtraction, 2 multiplication and 3 division, matching the cases below.
        int operation = getRandomNumber(0, 3);

        switch (operation) {
            case 0:
                problem.question = p.op1 + " + " + p.op2;
                problem.options[answerIndex] = String.valueOf(p.op1 + p.op2);
                break;
            case 1:
                problem.question = p.op1 + " " + "-" + " " + p.op2;
                problem.options[answerIndex] = String.valueOf(p.op1 - p.op2);
                break;
            case 2:
                problem.question = p.op1 + " " + "x" + " " + p.op2;
                // Example: index 0 with slot 2 and operation 2 gives the question 8 x 2 and the
                // options 3, 2, 16, 0.
                problem.options[answerIndex] = String.valueOf(p.op1 * p.op2);
                break;
            case 3:
                problem.question = p.op1 + " " + "\u00f7" + " " + p.op2;
                // Integer division is exact for these pairs: 75 and 5 give 15.
                problem.options[answerIndex] = String.valueOf(p.op1 / p.op2);
        }
        return problem;
    }

    private int getRandomNumber(int min, int max) {
        // nextInt(n) returns 0 to n-1, so adding min makes both bounds inclusive: (0, 3) gives 0
        // to 3.
        return new Random().nextInt((max - min) + 1) + min;
    }
}
