/*
 * Serves multiple-choice subtraction questions from three fixed tables of fifteen problems each. A
 * GetProblem call with id 0 picks one table at random and keeps that choice in the static
 * selectSet, and calls with other ids read from the same table. Each call clears the shared
 * problems list, rebuilds the chosen table into it and takes the entry at position id. It returns
 * a fresh Problem with the question text and a copy of the options, with the difference written
 * into one random slot. Asking for id 0 first is what starts a round on a newly chosen table;
 * otherwise the previous choice stays in effect.
 */
package com.torrinia.mathgames20;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Subtraction {

    public int totalProblems;
    /**
     * Static, so the table choice is shared by every Subtraction instance: a new instance serves
     * whatever table another instance last picked. It is 1 when the class loads and only changes
     * on a GetProblem call with id 0.
     */
    static int selectSet =1;
    /**
     * Set1, Set2 and Set3 all append to this one list; GetProblem clears it before each call.
     */
    List<Problem> problems = new ArrayList<>();


    public Subtraction() {

    }


    /**
     * Appends table 1. In all three tables op1 is larger than op2, so every answer is positive,
     * and none of the four stored options equals op1 - op2, so after GetProblem fills one slot
     * exactly one option is correct.
     */
    public List<Problem> Set1() {
        Problem p;

        p = new Problem();
        // GetProblem finds entries by list position, not by this field, so the entries must be
        // added in id order 0 to 14.
        p.id = 0;
        // This entry reads 10 - 4; the answer 6 is not among 8, 4, 5 and 7 and is written in by
        // GetProblem.
        p.op1 = 10;
        p.op2 = 4;
        p.options[0] = "8";
        p.options[1] = "4";
        p.options[2] = "5";
        p.options[3] = "7";
        problems.add(p);

        p = new Problem();
        p.id = 1;
        p.op1 = 15;
        p.op2 = 7;
        p.options[0] = "7";
        p.options[1] = "6";
        p.options[2] = "9";
        p.options[3] = "10";
        problems.add(p);

        p = new Problem();
        p.id = 2;
        p.op1 = 21;
        p.op2 = 5;
        p.options[0] = "14";
        p.options[1] = "17";
        p.options[2] = "13";
        p.options[3] = "12";
        problems.add(p);

        p = new Problem();
        p.id = 3;
        p.op1 = 28;
        p.op2 = 15;
        p.options[0] = "15";
        p.options[1] = "14";
        p.options[2] = "16";
        p.options[3] = "17";
        problems.add(p);

        p = new Problem();
        p.id = 4;
        p.op1 = 32;
        p.op2 = 17;
        p.options[0] = "13";
        p.options[1] = "16";
        p.options[2] = "17";
        p.options[3] = "14";
        problems.add(p);

        p = new Problem();
        p.id = 5;
        p.op1 = 37;
        p.op2 = 13;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 6;
        p.op1 = 42;
        p.op2 = 16;
        p.options[0] = "25";
        p.options[1] = "27";
        p.options[2] = "16";
        p.options[3] = "28";
        problems.add(p);

        p = new Problem();
        p.id = 7;
        p.op1 = 47;
        p.op2 = 21;
        p.options[0] = "27";
        p.options[1] = "16";
        p.options[2] = "25";
        p.options[3] = "15";
        problems.add(p);

        p = new Problem();
        p.id = 8;
        p.op1 = 43;
        p.op2 = 29;
        p.options[0] = "24";
        p.options[1] = "13";
        p.options[2] = "27";
        p.options[3] = "19";
        problems.add(p);

        p = new Problem();
        p.id = 9;
        p.op1 = 52;
        p.op2 = 37;
        p.options[0] = "25";
        p.options[1] = "14";
        p.options[2] = "26";
        p.options[3] = "16";
        problems.add(p);

        p = new Problem();
        p.id = 10;
        p.op1 = 55;
        p.op2 = 42;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 11;
        p.op1 = 67;
        p.op2 = 48;
        p.options[0] = "18";
        p.options[1] = "29";
        p.options[2] = "20";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 12;
        p.op1 = 74;
        p.op2 = 47;
        p.options[0] = "26";
        p.options[1] = "37";
        p.options[2] = "17";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 13;
        p.op1 = 85;
        p.op2 = 58;
        p.options[0] = "37";
        p.options[1] = "17";
        p.options[2] = "26";
        p.options[3] = "24";
        problems.add(p);

        // 93 - 37 is 56, the largest answer in this table, with distractors close by at 54 and 57.
        p = new Problem();
        p.id = 14;
        p.op1 = 93;
        p.op2 = 37;
        p.options[0] = "54";
        p.options[1] = "46";
        p.options[2] = "66";
        p.options[3] = "57";
        problems.add(p);



        // Returns the shared list rather than a new one; positions 0 to 14 hold this table only if
        // the list was empty before the call, which GetProblem ensures by clearing it.
        return problems;

    }
    /**
     * Several entries here raise both operands of the matching Set1 entry by 2, which keeps the
     * difference and the distractors the same: id 0 is 12 - 6 here against 10 - 4 in Set1, and
     * both give 6.
     */
    public List<Problem> Set2() {
        Problem p;

        p = new Problem();
        p.id = 0;
        p.op1 = 12;
        p.op2 = 6;
        p.options[0] = "8";
        p.options[1] = "4";
        p.options[2] = "5";
        p.options[3] = "7";
        problems.add(p);

        p = new Problem();
        p.id = 1;
        p.op1 = 17;
        p.op2 = 9;
        p.options[0] = "7";
        p.options[1] = "6";
        p.options[2] = "9";
        p.options[3] = "10";
        problems.add(p);

        p = new Problem();
        p.id = 2;
        p.op1 = 23;
        p.op2 = 7;
        p.options[0] = "14";
        p.options[1] = "17";
        p.options[2] = "13";
        p.options[3] = "12";
        problems.add(p);

        p = new Problem();
        p.id = 3;
        p.op1 = 30;
        p.op2 = 17;
        p.options[0] = "15";
        p.options[1] = "14";
        p.options[2] = "16";
        p.options[3] = "17";
        problems.add(p);

        p = new Problem();
        p.id = 4;
        p.op1 = 34;
        p.op2 = 19;
        p.options[0] = "13";
        p.options[1] = "16";
        p.options[2] = "17";
        p.options[3] = "14";
        problems.add(p);

        p = new Problem();
        p.id = 5;
        p.op1 = 39;
        p.op2 = 15;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 6;
        p.op1 = 44;
        p.op2 = 18;
        p.options[0] = "25";
        p.options[1] = "27";
        p.options[2] = "16";
        p.options[3] = "28";
        problems.add(p);

        p = new Problem();
        p.id = 7;
        p.op1 = 49;
        p.op2 = 23;
        p.options[0] = "27";
        p.options[1] = "16";
        p.options[2] = "25";
        p.options[3] = "15";
        problems.add(p);

        p = new Problem();
        p.id = 8;
        p.op1 = 45;
        p.op2 = 31;
        p.options[0] = "24";
        p.options[1] = "13";
        p.options[2] = "27";
        p.options[3] = "19";
        problems.add(p);

        p = new Problem();
        p.id = 9;
        p.op1 = 54;
        p.op2 = 39;
        p.options[0] = "25";
        p.options[1] = "14";
        p.options[2] = "26";
        p.options[3] = "16";
        problems.add(p);

        p = new Problem();
        p.id = 10;
        p.op1 = 57;
        p.op2 = 44;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 11;
        // Here only op1 moves up by 2 from Set1's 67 - 48, so the answer becomes 21 instead of 19,
        // and the last option is 22 instead of Set1's 24.
        p.op1 = 69;
        p.op2 = 48;
        p.options[0] = "18";
        p.options[1] = "29";
        p.options[2] = "20";
        p.options[3] = "22";
        problems.add(p);

        p = new Problem();
        p.id = 12;
        p.op1 = 76;
        p.op2 = 49;
        p.options[0] = "26";
        p.options[1] = "37";
        p.options[2] = "17";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 13;
        // Set1 has 85 - 58 = 27 at this id; 87 - 58 gives 29 here, with its own distractors 31,
        // 39, 26 and 28.
        p.op1 = 87;
        p.op2 = 58;
        p.options[0] = "31";
        p.options[1] = "39";
        p.options[2] = "26";
        p.options[3] = "28";
        problems.add(p);

        p = new Problem();
        p.id = 14;
        p.op1 = 95;
        p.op2 = 37;
        p.options[0] = "54";
        p.options[1] = "48";
        p.options[2] = "68";
        p.options[3] = "57";
        problems.add(p);



        return problems;

    }
    /**
     * Many entries of table 3 keep Set1's options but change the operands, so the answer moves: id
     * 0 here is 12 - 2 = 10, with the same options 8, 4, 5 and 7.
     */
    public List<Problem> Set3() {
        Problem p;

        p = new Problem();
        p.id = 0;
        p.op1 = 12;
        p.op2 = 2;
        p.options[0] = "8";
        p.options[1] = "4";
        p.options[2] = "5";
        p.options[3] = "7";
        problems.add(p);

        p = new Problem();
        p.id = 1;
        p.op1 = 16;
        p.op2 = 7;
        p.options[0] = "7";
        p.options[1] = "6";
        p.options[2] = "8";
        p.options[3] = "10";
        problems.add(p);

        p = new Problem();
        p.id = 2;
        p.op1 = 22;
        p.op2 = 4;
        p.options[0] = "14";
        p.options[1] = "17";
        p.options[2] = "13";
        p.options[3] = "12";
        problems.add(p);

        p = new Problem();
        p.id = 3;
        p.op1 = 29;
        p.op2 = 14;
        // Set1 has 15 in this slot, but 15 is the answer to 29 - 14, so this slot holds 18.
        p.options[0] = "18";
        p.options[1] = "14";
        p.options[2] = "16";
        p.options[3] = "17";
        problems.add(p);

        p = new Problem();
        p.id = 4;
        p.op1 = 33;
        p.op2 = 16;
        p.options[0] = "13";
        p.options[1] = "16";
        p.options[2] = "18";
        p.options[3] = "14";
        problems.add(p);

        p = new Problem();
        p.id = 5;
        p.op1 = 38;
        p.op2 = 12;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 6;
        p.op1 = 43;
        p.op2 = 13;
        p.options[0] = "25";
        p.options[1] = "27";
        p.options[2] = "16";
        p.options[3] = "28";
        problems.add(p);

        p = new Problem();
        p.id = 7;
        p.op1 = 48;
        p.op2 = 21;
        p.options[0] = "28";
        p.options[1] = "16";
        p.options[2] = "25";
        p.options[3] = "15";
        problems.add(p);

        p = new Problem();
        p.id = 8;
        p.op1 = 44;
        p.op2 = 29;
        p.options[0] = "24";
        p.options[1] = "13";
        p.options[2] = "27";
        p.options[3] = "19";
        problems.add(p);

        p = new Problem();
        p.id = 9;
        p.op1 = 54;
        p.op2 = 37;
        p.options[0] = "25";
        p.options[1] = "14";
        p.options[2] = "26";
        p.options[3] = "16";
        problems.add(p);

        p = new Problem();
        p.id = 10;
        p.op1 = 57;
        p.op2 = 41;
        p.options[0] = "14";
        p.options[1] = "15";
        p.options[2] = "23";
        p.options[3] = "25";
        problems.add(p);

        p = new Problem();
        p.id = 11;
        p.op1 = 69;
        p.op2 = 46;
        p.options[0] = "18";
        p.options[1] = "29";
        p.options[2] = "20";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 12;
        p.op1 = 76;
        p.op2 = 48;
        p.options[0] = "26";
        p.options[1] = "37";
        p.options[2] = "17";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 13;
        p.op1 = 87;
        p.op2 = 58;
        p.options[0] = "37";
        p.options[1] = "17";
        p.options[2] = "26";
        p.options[3] = "24";
        problems.add(p);

        p = new Problem();
        p.id = 14;
        // 94 - 36 is 58; the options match Set1's id 14 and contain neither 56 nor 58.
        p.op1 = 94;
        p.op2 = 36;
        p.options[0] = "54";
        p.options[1] = "46";
        p.options[2] = "66";
        p.options[3] = "57";
        problems.add(p);



        return problems;

    }

    public Problem GetProblem(int id) {
        // A new problem set is picked at random when a round starts
        if(id==0){
            // getRandomNumber(1, 3) includes both ends, so each of the three tables can be picked.
            // Calls with any other id keep the previous choice, which is 1 before any id 0 call.
            selectSet = getRandomNumber(1,3);
        }

        Problem p, mp;
        // The set is rebuilt on every call into the cleared list, so get(id) reads it by position.
        problems.clear();
        // Any selectSet value outside 1 to 3 falls back to table 1. An id outside 0 to 14 makes
        // get throw IndexOutOfBoundsException, since each table has fifteen entries.
        switch (selectSet) {
            case 1:
                p = Set1().get(id);
                break;
            case 2:
                p = Set2().get(id);
                break;
            case 3:
                p = Set3().get(id);
                break;
            default:
                p = Set1().get(id);
                break;
        }

        mp = new Problem();
        // Builds text such as "47 - 21" from Set1's id 7, with a space on each side of the minus
        // sign.
        mp.question = p.op1 + " - " + p.op2;
        // A copy, so the answer write below leaves the stored problem's options as they are.
        mp.options = p.options.clone();



            // Example: Set1 id 7 has options 27, 16, 25, 15 and answer 47 - 21 = 26. If
            // answerIndex is 1, the returned options are 27, 26, 25, 15, and answerIndex records
            // which slot holds the answer.
            mp.answerIndex = getRandomNumber(0, 3);
            mp.options[mp.answerIndex] = String.valueOf(p.op1 - p.op2);



        return mp;
    }
    /**
     * Inclusive on both ends: nextInt(max - min + 1) gives 0 to max - min and min shifts it, so
     * (1, 3) yields 1, 2 or 3, and (0, 3) yields a slot from 0 to 3.
     */
    private int getRandomNumber(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

}
