package com.talviren.radio.francebleu.android.domain.sudoku

import com.talviren.radio.francebleu.android.domain.sudoku.model.SudokuGrid

/**
 * Algorithme naïf pour résoudre la grille de Sudoku. C'est de l'algorithme de la manière dont
 * nous le faisions sur papier : tester un chiffre, s'il est possible avec notre grille,
 * passer au suivant, sinon, revenir au précédent et réessayer avec un autre chiffre.
 * C'est un algorithme par retour sur trace.
 */
class ResolverDomain {

    /**
     * Returns false and leaves the grid untouched when the locked numbers allow no solution;
     * recursion goes at most 81 cells deep.
     */
    fun resolve(grid : SudokuGrid) : Boolean {
        val cells = extractGridData(grid)
        // Algorithme de résolution depuis la première case
        if (resolve(cells, 0, 0)) {
            applyDataToGrid(grid, cells)
            return true
        }
        return false
    }

    private fun extractGridData(grid: SudokuGrid) : Array<IntArray> {
        val cells = Array(N) { IntArray(N) }
        for (j in 0 until N)
            for (i in 0 until N)
                cells[j][i] = grid.getCase(j, i).let {
                    // A locked cell keeps its first number; every other cell starts as 0, meaning
                    // empty.
                    if (it.locked) it.getNumbers().first() else 0
                }
        return cells
    }

    private fun applyDataToGrid(grid: SudokuGrid, cells: Array<IntArray>) {
        for (j in 0 until N)
            for (i in 0 until N)
                // Indexing matches extraction: cells[a][b] comes from and goes back to getCase(a,
                // b).
                grid.getCase(i, j).setSingleNumber(cells[i][j])
    }

    /**
     * Algorithme de résolution. On part de la grille réduite aux nombres bloqués.
     * @param cells grille de Sudoku
     * @param i abscisse de la case actuellement analysée
     * @param j ordonnée de la case actuellement analysée
     * @return la grille est résolue
     */
    private fun resolve(cells: Array<IntArray>, i: Int, j: Int): Boolean {
        // Si nous avons fini la grille, c'est qu'elle est résolue
        if (i == 8 && j == N) return true
        // Si nous arrivons au bout de la ligne, revenir au début de la ligne suivante
        var ip = i
        var jp = j
        // Column 9 is one past the row's end; the stop test above already ends at row 8, so ip
        // never passes 8.
        if (jp == N) {
            ip++
            jp = 0
        }
        // Si la case est déjà remplie, passer à la suivante
        if (cells[ip][jp] != 0) {
            return resolve(cells, ip, jp + 1)
        }
        // Tester les chiffres de 1 à N dans l'ordre croissant
        for (n in 1..N) {
            if (check(cells, ip, jp, n)) {
                // Si le chiffre peut être placé dans la grille sans problème, l'affecter à la case
                cells[ip][jp] = n
                // Et aller à la case suivante. En cas de réussite, la grille est résolue.
                if (resolve(cells, ip, jp + 1)) return true
            }
            // En cas d'échec, vider la case et retourner à la case précédente
            cells[ip][jp] = 0
        }
        // No digit fits here; the caller then tries its next digit.
        return false
    }

    companion object {
        private const val N = 9
    }

    private fun check(cells: Array<IntArray>, i: Int, j: Int, n: Int) : Boolean {
        for (k in 0 until N) {
            // Si chiffre déjà rencontre en ligne ou en colonne, impossible de l'afficher
            if (cells[i][k] == n || cells[k][j] == n) return false
        }
        // Construction du sous-carré
        val iSub = i - i % 3
        // Top-left corner of the 3x3 box, e.g. row 7, column 4 gives (6, 3).
        val jSub = j - j % 3
        for (k in 0..2) {
            for (l in 0..2) {
                // Si chiffre déjà rencontré dans le sous-carré, impossible de l'afficher
                if (cells[k + iSub][l + jSub] == n) return false
            }
        }
        return true
    }
}
