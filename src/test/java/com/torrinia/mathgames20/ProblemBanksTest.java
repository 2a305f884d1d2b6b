/*
 * Checks every problem bank directly, with no Android runtime. For each bank and each of its sets,
 * the questions served must show the stored operands, and the option at answerIndex must equal the
 * result solve works out. GetProblem(0) picks a set and records it in the class's static
 * selectSet, which later calls keep. A reused instance must serve the set it last picked and keep
 * the stored wrong options. Indexes run from 0 to 14.
 */
package com.torrinia.mathgames20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.function.IntFunction;
import java.util.function.IntSupplier;

import org.junit.Test;

public class ProblemBanksTest {

    /** A bank as GamePlayActivity uses it: a new instance for every GetProblem call. */
    private static class Bank {
        final String name;
        /**
         * Returns the stored question list for a set number from 1 to sets.
         */
        final IntFunction<Problem> serve;
        final IntFunction<List<Problem>> set;
        final int sets;
        /**
         * Reads the set the last index-0 draw chose; banks with a single set always report 1.
         */
        final IntSupplier selectedSet;
        /**
         * True for banks whose questions have a single number, Square and SquareRoot, which keep
         * only op1.
         */
        final boolean oneOperand;

        Bank(String name, IntFunction<Problem> serve, IntFunction<List<Problem>> set, int sets,
                IntSupplier selectedSet, boolean oneOperand) {
            this.name = name;
            this.serve = serve;
            this.set = set;
            this.sets = sets;
            this.selectedSet = selectedSet;
            this.oneOperand = oneOperand;
        }
    }

    private static final Bank[] BANKS = {
            new Bank("Addition", i -> new Addition().GetProblem(i),
                    s -> s == 1 ? new Addition().Set1() : s == 2 ? new Addition().Set2() : new Addition().Set3(),
                    3, () -> Addition.selectSet, false),
            new Bank("Subtraction", i -> new Subtraction().GetProblem(i),
                    s -> s == 1 ? new Subtraction().Set1() : s == 2 ? new Subtraction().Set2() : new Subtraction().Set3(),
                    3, () -> Subtraction.selectSet, false),
            new Bank("Multiplication", i -> new Multiplication().GetProblem(i),
                    s -> s == 1 ? new Multiplication().Set1() : s == 2 ? new Multiplication().Set2()
                            : new Multiplication().Set3(),
                    3, () -> Multiplication.selectSet, false),
            new Bank("Division", i -> new Division().GetProblem(i),
                    s -> s == 1 ? new Division().Set1() : new Division().Set2(), 2, () -> Division.selectSet, false),
            new Bank("Mix", i -> new Mix().GetProblem(i), s -> new Mix().Set1(), 1, () -> 1, false),
            new Bank("Square", i -> new Square().GetProblem(i), s -> new Square().Set1(), 1, () -> 1, true),
            new Bank("SquareRoot", i -> new SquareRoot().GetProblem(i), s -> new SquareRoot().Set1(), 1, () -> 1,
                    true)};

    @Test
    public void everyQuestionOfEverySetHoldsItsResultAndARoundKeepsItsSet() {
        for (Bank bank : BANKS) {
            for (int set = 1; set <= bank.sets; set++) {
                // Index 0 draws a set at random, so this keeps drawing until the wanted set comes
                // up.
                Problem served = bank.serve.apply(0);
                while (bank.selectedSet.getAsInt() != set) {
                    served = bank.serve.apply(0);
                }
                for (int index = 0; index < 15; index++) {
                    if (index > 0) {
                        // Later indexes come from new instances, so the set chosen at index 0 must
                        // hold across instances through the static field.
                        served = bank.serve.apply(index);
                    }
                    String where = bank.name + " set " + set + " index " + index + ": " + served.question;
                    Problem stored = bank.set.apply(set).get(index);
                    // Removes every run of non-digits, so "12 + 7" becomes "12 7" and "√49"
                    // becomes "49"; a minus sign goes too, which is why only the digits are
                    // compared.
                    assertEquals(where, bank.oneOperand ? "" + stored.op1 : stored.op1 + " " + stored.op2,
                            served.question.replaceAll("[^0-9]+", " ").trim());
                    // The option at answerIndex must be the true result, e.g. "12 x 3" must have
                    // "36" there.
                    assertEquals(where, String.valueOf(GamePlayActivityTest.solve(served.question)),
                            served.options[served.answerIndex]);
                }
            }
        }
    }

    @Test
    public void aReusedBankServesTheSetJustDrawnAndKeepsItsDistractors() {
        // One instance per bank, in BANKS order, reused for every round.
        List<IntFunction<Problem>> reused = List.of(new Addition()::GetProblem, new Subtraction()::GetProblem,
                new Multiplication()::GetProblem, new Division()::GetProblem, new Mix()::GetProblem,
                new Square()::GetProblem, new SquareRoot()::GetProblem);
        for (int b = 0; b < BANKS.length; b++) {
            Bank bank = BANKS[b];
            // Thirty rounds give the random draw many chances to switch sets on the same instance.
            for (int round = 0; round < 30; round++) {
                reused.get(b).apply(0);
                // Index 1 must come from the set that the index-0 draw just picked.
                Problem served = reused.get(b).apply(1);
                Problem stored = bank.set.apply(bank.selectedSet.getAsInt()).get(1);
                String where = bank.name + " round " + round + ": " + served.question;
                assertEquals(where, bank.oneOperand ? "" + stored.op1 : stored.op1 + " " + stored.op2,
                        served.question.replaceAll("[^0-9]+", " ").trim());
                for (int i = 0; i < 4; i++) {
                    // The answer slot is skipped; every other option must match the stored one.
                    if (i != served.answerIndex) {
                        assertEquals(where, stored.options[i], served.options[i]);
                    }
                }
            }
        }
    }

    @Test
    public void anIndexPast14Throws() {
        for (Bank bank : BANKS) {
            // Each set holds 15 questions, so index 15 is past the end for every bank.
            assertThrows(bank.name, IndexOutOfBoundsException.class, () -> bank.serve.apply(15));
        }
    }
}
