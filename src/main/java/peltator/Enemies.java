package peltator;

import JPlay.Sprite;

public class Enemies extends Sprite {

    double velocityY;
    double positionX;
    double positionY;
    boolean iTest, jTest;
    boolean wait = false;
    boolean defeat = false;
    int i, j;
    float animTime;
    /**
     * Starts moving left at 0.3 pixels per move call; reversed by fallingEffect.
     */
    double direc = -0.3;
    /**
     * Added to velocityY once per fallingEffect call while falling.
     */
    double gravity = 0.015;
    char posicaoPlayer; //variavel que guarda a informação de como o player colidiu, ou recebeu o dano //'L' -> esquerda; 'R'-> direita; 'U' -> em cima; 'D' -> embaixo;
    boolean dieByFire = false;

    public Enemies(String sprite, int numFrames) {
        super(sprite, numFrames);
    }

    public void move() {
        x += direc;
    }

    public void defeat(Player player) {
        // Once set, defeat is never cleared here, so a stomped enemy stays defeated.
        if (defeat == false) {
            if (player.morreu == false && !player.invincible) {
                if (collided(player) && posicaoPlayer == 'U') {
                    player.velocityY = player.velocityY - 3;
                    player.maxJump = true;
                    defeat = true;
                } else {
                    defeat = false;
                }
            }
        }
    }

    public void damage(Player player) {
        // Does not check player.morreu. A side hit removes fire power and one life.
        if (collided(player) && posicaoPlayer != 'U' && !player.invincible) {
            player.firePower = false;
            player.vidas--;
            player.invincible = true;
        }
    }

    /**
     * Later checks overwrite earlier ones, so 'U' and 'D' beat 'L' and 'R'. With no match, the
     * previous value stays.
     */
    public void getPlayerPosition(Sprite player) {//identifica o lado que colidir com o inimigo
        if (player.x + player.width <= x + 1) {
            posicaoPlayer = 'L';
        }
        if (player.x >= (x + width) - 1) {
            posicaoPlayer = 'R';
        }
        if (player.x + player.width > x && player.x < x + width && (player.y + player.height <= (y + height / 2)) && player.y <= y) {
            posicaoPlayer = 'U';
        }
        if (player.x + player.width > x && player.x < x + width && player.y >= player.height && player.y >= y + height) {
            posicaoPlayer = 'D';
        }

    }

    public void waitAnimation() {
        if (wait) {
            if (animTime >= 1) {
                animTime = 0;
                wait = false;
            } else {
                // About 100 calls before animTime reaches 1 and the wait ends.
                animTime += 0.01;
            }

        }
    }

    public void fallingEffect(int matrixW, int matrixH, Tile[][] tile, int numEnemy) {

        i = 0; //Linha na matriz
        j = 0; //Coluna na matriz
        iTest = true;
        jTest = true;

        //Loop para percorrer o mapa, com o objetivo de verificar a colisao com as plataformas, definindo a queda ou nao do inimigo
        while (iTest) {
            // Scans row by row and stops at the first colliding tile. With no collision anywhere,
            // gravity applies.
            while (jTest) {
                tile[i][j].getPlayerPosition(this, numEnemy); //identifica aonde lado que o inimigo tocou no tile
                if (tile[i][j].colidiu(this)) //Se houve colisao
                {
                    if (tile[i][j].isOverTile(this, numEnemy)) // 1- Colisao com a parte superior da plataforma
                    {
                        if (defeat == false) {
                            runAnimation();
                        }

                        // Turns around on tiles showing these frames; frame 19 only counts when
                        // the enemy is at or left of the tile's x.
                        if ((tile[i][j].getCurrFrame() == 19 && x <=tile[i][j].x) || tile[i][j].getCurrFrame() == 21) {
                            direc *= -1;
                        }
                        else if ((tile[i][j].getCurrFrame() == 115 || tile[i][j].getCurrFrame() == 116)
                                || (tile[i][j].getCurrFrame() == 42 || tile[i][j].getCurrFrame() == 44 || tile[i][j].getCurrFrame() == 56 || tile[i][j].getCurrFrame() == 58))
                        {
                            direc *= -1;
                        }
                        tile[i][j].colisionEffect(this, numEnemy);
                        iTest = false;
                        jTest = false;
                        velocityY = 0.0;
                    } else // 2-  Colisao com qualquer outra parte da plataforma
                    {
                        tile[i][j].colisionEffect(this, numEnemy);
                        velocityY = velocityY + gravity;
                        y = y + velocityY;
                        iTest = false;
                    }
                } else if (j < (matrixW - 1)) {
                    j++;
                } else //Não houve colisao
                {
                    j = 0;
                    jTest = false;
                }
            }

            if (i < matrixH - 1) {
                i++;
                jTest = true;
            } else if (iTest) {
                velocityY = velocityY + gravity;
                y = y + velocityY;
                iTest = false;
            }
        }

    }

}
